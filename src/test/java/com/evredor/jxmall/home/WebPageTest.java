/*
 * Drives WebViewActivity through its intent extras: "webActionUrl" is loaded as an address and
 * "webTitle" fills the title bar, unless "loadType" is -1, in which case the same extra is loaded
 * as HTML data. The test also calls startFunction directly, as the page's script would, and checks
 * where the back and close buttons lead depending on the web view's history.
 */
package com.evredor.jxmall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.TestBackend;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.common.WebViewActivity;
import com.evredor.jxmall.activity.goods.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A web page: it loads the given address and its script bridge opens a product. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends AppTest {

    @Test
    public void pageLoadsAndItsBridgeOpensAProduct() {
        String url = TestBackend.url() + "/static/customerReg.html";
        // The page reads both of these extras in onCreate, so they must be set before setup.
        Intent intent = new Intent().putExtra("webActionUrl", url).putExtra("webTitle", "Terms");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("Terms", ((TextView) page.findViewById(R.id.title)).getText().toString());

        // With a product and a promotion id, the bridge opens DetailActivity carrying the second
        // argument as "promotion_item_uid".
        page.startFunction("p1", "fs1");
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("fs1", detail.getStringExtra("promotion_item_uid"));

        // Empty ids fall back to the main screen.
        page.startFunction("", "");
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        WebView web = (WebView) page.findViewById(R.id.webview);
        // With two history entries, the first back press goes back inside the web view instead of
        // closing the page. The second press finds no earlier entry and finishes the activity.
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(url + "#terms");
        page.findViewById(R.id.back).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());

        // A fresh page is needed because the first one is already finishing. close_back finishes
        // the page even when there is history to go back to.
        WebViewActivity again = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf((WebView) again.findViewById(R.id.webview)).pushEntryToHistory(url + "#terms");
        again.findViewById(R.id.close_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void htmlContentIsLoadedAsData() {
        // A loadType of -1 switches to loadDataWithBaseURL, so the markup is rendered rather than
        // fetched.
        Intent intent = new Intent().putExtra("webActionUrl", "<p>hi</p>").putExtra("loadType", -1);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("<p>hi</p>", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
    }
}
