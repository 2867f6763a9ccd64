/*
 * Exercises a store's home page: the header and product grid it fills once the store loads, the
 * activity each tap starts, and the in-store search with its sort headers. Most tests open the
 * page through openStore, which waits for the store name to appear. They then read started
 * activities through the shadow, so each intent is read once. The search test goes on in the
 * results activity and runs settle() after each query so the answer can arrive before the
 * assertions.
 */
package com.evredor.jxmall.stores;

import static com.evredor.jxmall.stores.Stores.openStore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.activity.store.StoreHomeActivity;
import com.evredor.jxmall.activity.store.StoreSearchActivity;
import com.evredor.jxmall.fragment.shoppingcart.CartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A store's home page: its header and windows, the more menu, and the search inside the store. */
@RunWith(RobolectricTestRunner.class)
public class StoreHomeTest extends AppTest {

    @Test
    public void homeShowsTheStoreAndOpensItsProducts() throws Exception {
        // Store s1 is the one whose grid holds two products and which shows the ad image.
        StoreHomeActivity home = openStore("s1");
        assertEquals("Northwind Outfitters", text(home, R.id.tv_store_name));
        assertEquals("销量165", text(home, R.id.tv_store_sale_count));
        GridView products = (GridView) home.findViewById(R.id.gv_store_home_product);
        assertEquals(2, products.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_store_home_ad).getVisibility());

        // Grid position 1 with id 1 must open p1, marked with intent_detail_from "1"; the null
        // view is accepted by performItemClick.
        products.performItemClick(null, 1, 1);
        DetailActivity detail = follow(home, DetailActivity.class);
        assertEquals("p1", detail.getIntent().getStringExtra("item_uid"));
        assertEquals("1", detail.getIntent().getStringExtra("intent_detail_from"));
        // The banner opens a different product, p2, from the same page.
        home.findViewById(R.id.img_store_banner).performClick();
        assertEquals("p2", follow(home, DetailActivity.class).getIntent().getStringExtra("item_uid"));
    }

    @Test
    public void anUnknownStoreIsReported() throws Exception {
        // s9 is not a known store, so openStore can't be used: it would wait for a store name that
        // never arrives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreHomeActivity.class).putExtra("store_id", "s9");
        final StoreHomeActivity home = Robolectric.buildActivity(StoreHomeActivity.class, intent).setup().get();
        // The empty-products image is what shows once the failed load has been handled; the toast
        // is read only after that.
        waitUntil(() -> home.findViewById(R.id.img_no_all_product).getVisibility() == View.VISIBLE);
        assertEquals("no such store", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreMenuLeadsToTheCart() throws Exception {
        StoreHomeActivity home = openStore("s2");
        home.findViewById(R.id.iv_store_home_more).performClick();
        // The more menu is a PopupWindow, so it is found through the application shadow rather
        // than the activity's views.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.pop_store_ifo_market).performClick();
        Intent main = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is told which fragment to show through the "tag" extra, here the cart's
        // TAG.
        assertEquals(CartFragment.TAG, main.getStringExtra("tag"));
    }

    @Test
    public void searchInTheStoreNeedsAKeywordFindsAndSorts() throws Exception {
        StoreHomeActivity home = openStore("s1");
        EditText search = (EditText) home.findViewById(R.id.edt_store_search);
        // Focus is put on the field before the search action, as a soft keyboard would have it
        // when Search is pressed.
        shadowOf(home).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty keyword starts nothing, so no started intent is waiting.
        assertNull(shadowOf(home).getNextStartedActivity());

        search.setText("linen");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final StoreSearchActivity results = follow(home, StoreSearchActivity.class);
        Stores.rows(results, R.id.rv_store_search, 1);
        assertEquals("Linen Shirt", text(((android.support.v7.widget.RecyclerView) results.findViewById(R.id.rv_store_search)).getChildAt(0), R.id.tv_product_title));

        EditText again = (EditText) results.findViewById(R.id.edt_store_search_key);
        // A keyword of only a space counts as empty on the results page too, and gives a toast
        // instead of a query.
        again.setText(" ");
        shadowOf(results).setCurrentFocus(again);
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索条件", ShadowToast.getTextOfLatestToast());

        again.setText("none");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // A keyword with no matches shows the no-data image in place of the list.
        assertEquals(View.VISIBLE, results.findViewById(R.id.img_store_search_no_data).getVisibility());
        again.setText("shirt");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(View.VISIBLE, results.findViewById(R.id.ptr_store_search_pull).getVisibility());
        // The first price tap gives an order in which Cotton T-shirt is not yet first; only the
        // second tap, checked below, puts the cheaper one first.
        results.findViewById(R.id.tv_store_search_price).performClick();
        settle();
        results.findViewById(R.id.tv_store_search_price).performClick();      // cheapest first
        settle();
        assertEquals("Cotton T-shirt", text(Stores.rows(results, R.id.rv_store_search, 2).getChildAt(0), R.id.tv_product_title));
        results.findViewById(R.id.tv_store_search_synthesize).performClick();   // newest first again
        settle();
        assertEquals("Linen Shirt", text(Stores.rows(results, R.id.rv_store_search, 2).getChildAt(0), R.id.tv_product_title));
    }
}
