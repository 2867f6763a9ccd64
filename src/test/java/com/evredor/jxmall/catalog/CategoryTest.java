/*
 * Drives the category tab under Robolectric in two ways: inside the real MainActivity by clicking
 * its second tab, or attached straight to a bare FragmentActivity. It checks the left category
 * list, the recommended-brand grid, the sub-category grid and the intents their clicks start.
 * Category and brand data arrive asynchronously, so each test first waits for the left list's
 * adapter before clicking rows through Screens.row and reading each started intent with next. The
 * cache test depends on state that outlives one host: the second host is read with no wait at all.
 */
package com.evredor.jxmall.catalog;

import static com.evredor.jxmall.catalog.Screens.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.goods.ProductListActivity;
import com.evredor.jxmall.activity.goods.SearchActivity;
import com.evredor.jxmall.fragment.categorise.CateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The category tab: categories and recommended brands, and the product lists they open. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends AppTest {

    /**
     * Hosts CateFragment directly in android.R.id.content, bypassing MainActivity's tabs.
     * commitNow makes the fragment's view exist when the call returns, so the lookup of
     * listview_left on the next line succeeds. The root view is returned so callers can search the
     * whole window.
     */
    static View tab(FragmentActivity host) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CateFragment()).commitNow();
        return host.findViewById(R.id.listview_left).getRootView();
    }

    /** The category tab of the app's main screen, once the user has selected it. */
    static View categoryTab(MainActivity main) throws Exception {
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        // The fragment is registered under its class name as tag. The tab switch may add it after
        // the click returns, so without this wait the next line could call getView on null.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(CateFragment.class.getName()) != null);
        return main.getSupportFragmentManager().findFragmentByTag(CateFragment.class.getName()).getView();
    }

    /**
     * Looked up again on each call, so the lambdas passed to waitUntil always read the list's
     * current adapter.
     */
    static ListView left(View tab) {
        return (ListView) tab.findViewById(R.id.listview_left);
    }

    @Test
    public void brandsAreRecommendedAndABrandListsItsProducts() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = categoryTab(host);
        final RecyclerView brands = (RecyclerView) tab.findViewById(R.id.rv_brand_right);
        // Categories and brands load independently, so both are awaited. The adapter check keeps
        // getCount on the next line off a null adapter, and Screens.count reports 0 while the
        // brand adapter is still missing.
        waitUntil(() -> left(tab).getAdapter() != null && Screens.count(brands) == 3);
        assertEquals(3, left(tab).getAdapter().getCount());

        // Brand row 1 is Bluefield in the test data, so the list opens with that brand_name extra.
        row(brands, 1).performClick();
        Intent list = next(host);
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("Bluefield", list.getStringExtra("brand_name"));

        // Each call to next takes the following started intent, so the search screen is checked
        // after the product list.
        tab.findViewById(R.id.tv_cate_search).performClick();
        assertEquals(SearchActivity.class.getName(), next(host).getComponent().getClassName());
    }

    @Test
    public void aCategoryShowsItsSubCategoriesAndOneListsItsProducts() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = categoryTab(host);
        waitUntil(() -> left(tab).getAdapter() != null);

        // Selects the second category with no item view. The right side then swaps from the brand
        // area (ptr_framelayout_pull, now GONE) to the sub-category grid.
        left(tab).performItemClick(null, 1, 1);
        RecyclerView subs = (RecyclerView) tab.findViewById(R.id.rv_category_right);
        assertEquals(View.VISIBLE, subs.getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ptr_framelayout_pull).getVisibility());
        assertEquals("Trousers", text(row(subs, 1), R.id.tv_subtitle_onlytext));

        // Sub-category row 0 (Shirts, id c11) opens the product list carrying both its id and its
        // display name.
        row(subs, 0).performClick();
        Intent list = next(host);
        assertEquals("c11", list.getStringExtra("category_id"));
        assertEquals("Shirts", list.getStringExtra("product_category_name"));
    }

    @Test
    public void categoriesComeFromTheDeviceCacheBeforeTheServerAnswers() throws Exception {
        // The first host waits until its load has finished, so whatever that load stores on the
        // device is already written.
        FragmentActivity first = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View firstTab = tab(first);
        waitUntil(() -> left(firstTab).getAdapter() != null);

        FragmentActivity again = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // No wait here: the count of 3 must be present right after commitNow, so it comes from
        // what the first load stored and not from a fresh server reply.
        assertEquals(3, left(tab(again)).getAdapter().getCount());
    }
}
