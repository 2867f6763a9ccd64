/*
 * Robolectric tests of the actions on a product detail screen opened with Product.open, checking
 * which activity each control starts and the data it carries. Started intents are read from the
 * shadow activity, where each getNextStartedActivity call takes one queued intent. Screens reached
 * this way are launched from those intents with Product.start so that later steps can run on them.
 * Some tests sign in first. The bundle test also drives TabPageIndicator through the detail pager
 * and checks the new cart lines through MallBackend.
 */
package com.evredor.jxmall.product;

import static com.evredor.jxmall.product.Product.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.evredor.backend.MallBackend;
import com.evredor.events.KeyValue;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.TestBackend;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.common.AirLineActivity;
import com.evredor.jxmall.activity.common.ShareQRActivity;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.activity.goods.FreeCombinationActivity;
import com.evredor.jxmall.activity.store.StoreHomeActivity;
import com.evredor.jxmall.activity.store.StoreSearchActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** From the product page: store, cart, customer service, sharing and bundles. */
@RunWith(RobolectricTestRunner.class)
public class ProductActionsTest extends AppTest {

    /**
     * Calls Product.closeAll after every test, including a test that fails.
     */
    @After
    public void close() throws Exception {
        Product.closeAll();
    }

    /**
     * Each call takes the next queued intent, so successive calls match successive clicks; if a
     * click started nothing, the null intent throws here.
     */
    static String next(DetailActivity detail) {
        return shadowOf(detail).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void storeAndCartAreOneTapAway() throws Exception {
        DetailActivity detail = open("p1");
        detail.findViewById(R.id.goto_store).performClick();
        assertEquals(StoreHomeActivity.class.getName(), next(detail));
        detail.findViewById(R.id.store_all_product).performClick();
        assertEquals(StoreSearchActivity.class.getName(), next(detail));
        // The cart is reached through MainActivity, and the detail screen finishes itself on the
        // way.
        detail.findViewById(R.id.rl_goto_cart).performClick();
        Intent cart = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void customerServiceOpensTheChatPage() throws Exception {
        signIn();
        DetailActivity detail = open("p1");
        detail.findViewById(R.id.store_service).performClick();
        // The chat link is checked only by its scheme and path prefix.
        assertTrue(shadowOf(detail).getNextStartedActivity().getData().toString().startsWith("mqqwpa://im/chat"));

        // The online_service event on the default EventBus opens the product page URL in
        // AirLineActivity.
        EventBus.getDefault().post(new KeyValue("online_service"));
        // A one-element array, because the lambda cannot assign a local; each poll stores the
        // intent it took so the assertions below can read it.
        final Intent[] page = new Intent[1];
        waitUntil(() -> (page[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(AirLineActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals(TestBackend.url() + "/wap/front/product/toProduct/p1", page[0].getStringExtra("webActionUrl"));
    }

    @Test
    public void theChatPageBridgeAnswersOnlyPagesOfItsOwnSite() {
        String site = TestBackend.url() + "/wap/front/product/toProduct/p1";
        AirLineActivity page = Product.start(AirLineActivity.class, new Intent().putExtra("webActionUrl", site));
        WebView web = (WebView) page.findViewById(R.id.webview);
        // The bridge is built directly so onJsCall can be called without running JavaScript; it
        // acts on page, whose web client is told which URL is loading.
        AirLineActivity.JsBridge bridge = page.new JsBridge(page);
        String openStore = "{\"actionCode\":\"S_0\",\"actionId\":\"s1\"}";

        // While a page of another host is loading, the store call must start nothing.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://www.elsewhere.example/page", null);
        bridge.onJsCall(openStore);
        assertNull(shadowOf(page).getNextStartedActivity());

        // Once a page at the backend's own product URL loads, the identical call opens
        // StoreHomeActivity.
        shadowOf(web).getWebViewClient().onPageStarted(web, site, null);
        bridge.onJsCall(openStore);
        assertEquals(StoreHomeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSheetCopiesTheLinkAndDrawsTheQrCode() throws Exception {
        signIn();
        DetailActivity detail = open("p1");
        detail.findViewById(R.id.detail_share_icon).performClick();
        // The share sheet shows asynchronously, so the test waits for the latest dialog to be
        // showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        String url = TestBackend.url() + "/wap/front/product/toProduct/p1";

        sheet.findViewById(R.id.share_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getText().toString());

        // The QR button only starts an intent; the test launches ShareQRActivity from it to check
        // the price line and that a QR drawable was set.
        sheet.findViewById(R.id.share_copy_qrcode).performClick();
        Intent qr = shadowOf(detail).getNextStartedActivity();
        ShareQRActivity page = Product.start(ShareQRActivity.class, qr);
        assertEquals("￥59.00 扫码购买", text(page, R.id.product_price));
        assertNotNull(((ImageView) page.findViewById(R.id.product_qr)).getDrawable());
    }

    @Test
    public void bundleIsBuiltAndAddedToTheCart() throws Exception {
        signIn();
        DetailActivity detail = open("p1");
        // a bundle shown from the keyboard (Alt+Right) selects its tab
        ViewPager pager = (ViewPager) detail.findViewById(R.id.tab_view_pager);
        // Child 0 of the indicator is its tab row, which has one child per page.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.tabpage_indicator)).getChildAt(0);
        // With Alt held, DPAD_RIGHT makes the ViewPager page right instead of moving focus, going
        // from page 0 to page 1. Its page-selected callback then runs
        // TabPageIndicator.setCurrentItem, which selects tab 1 alone.
        pager.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, 0, KeyEvent.META_ALT_ON));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected() && !tabs.getChildAt(0).isSelected());
        detail.findViewById(R.id.icon_mine_right).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(FreeCombinationActivity.class.getName(), intent.getComponent().getClassName());

        final FreeCombinationActivity bundle = Product.start(FreeCombinationActivity.class, intent);
        // Both lists fill asynchronously; two radio buttons and two laid-out rows mean the bundle
        // data has arrived.
        waitUntil(() -> ((RadioGroup) bundle.findViewById(R.id.fcb_rg)).getChildCount() == 2
                && ((RecyclerView) bundle.findViewById(R.id.fcb_rv)).getChildCount() == 2);
        bundle.findViewById(R.id.fcb_tv_go_to_pay).performClick();
        // Paying with no bundle item checked is refused with a toast.
        assertEquals("请选择组合商品", ShadowToast.getTextOfLatestToast());

        ((RecyclerView) bundle.findViewById(R.id.fcb_rv)).getChildAt(1).findViewById(R.id.fc_detail_ckb).performClick();
        // Checking the second row's box gives a count of 2 and a total of ￥188.00.
        assertEquals("购买(2)", text(bundle, R.id.fcb_tv_go_to_pay));
        assertEquals("￥188.00", text(bundle, R.id.fcb_tv_total_price));
        ((RecyclerView) bundle.findViewById(R.id.fcb_rv)).getChildAt(0).findViewById(R.id.item_fc_shop_style).performClick();
        // Drains the looper so the SKU picker opened by the style click is laid out before the L
        // option is looked up in it.
        shadowOf(Looper.getMainLooper()).idle();
        withText(bundle.findViewById(R.id.sku_root), "L").performClick();
        settle();
        bundle.findViewById(R.id.sku_confirm).performClick();
        // Choosing size L and confirming must leave the count and the total unchanged.
        assertEquals("购买(2)", text(bundle, R.id.fcb_tv_go_to_pay));
        assertEquals("￥188.00", text(bundle, R.id.fcb_tv_total_price));
        // Cart size before paying, so the lines this bundle adds can be sliced out afterwards.
        int lines = MallBackend.all("cart").size();
        bundle.findViewById(R.id.fcb_tv_go_to_pay).performClick();
        waitUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));

        Set<String> groups = new HashSet<>();
        // Takes the two lines after the earlier ones, which holds only if the bundle's lines are
        // appended; both must carry the same groupId, so the set keeps one value.
        for (JsonObject line : MallBackend.all("cart").subList(lines, lines + 2)) {
            groups.add(MallBackend.str(line, "groupId"));
        }
        assertEquals(1, groups.size());
    }
}
