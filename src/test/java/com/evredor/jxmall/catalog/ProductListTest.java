/*
 * Exercises ProductListActivity opened through Screens.open with the same extras other screens
 * send: search_key, brand_name, or category_id plus product_category_name. Most checks turn on
 * adapter identity. reload captures the current adapter, runs an action, then waits until a
 * different adapter object is set, which tells a fresh first page apart from a page appended to
 * the existing adapter. The paging test temporarily adds 25 products to the MallBackend product
 * array and removes them in finally. The sort and filter tests rely on the two shirt products of
 * that data.
 */
package com.evredor.jxmall.catalog;

import static com.evredor.jxmall.catalog.Screens.count;
import static com.evredor.jxmall.catalog.Screens.open;
import static com.evredor.jxmall.catalog.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.evredor.backend.MallBackend;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.activity.goods.ProductListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A product result list: paging, pull to refresh, sort, filter, open a product. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest extends AppTest {

    static RecyclerView products(ProductListActivity list) {
        return (RecyclerView) list.findViewById(R.id.rv_product_show);
    }

    /** Runs the action and waits for the list it loads (a new page 1). */
    static void reload(ProductListActivity list, Runnable action) throws Exception {
        // The comparison is by reference, not equality. A reload that installs a new adapter ends
        // the wait even if its rows are identical, while a further page loaded into the same
        // adapter does not.
        final RecyclerView.Adapter before = products(list).getAdapter();
        action.run();
        waitUntil(() -> products(list).getAdapter() != before);
    }

    /**
     * Callers compare with endsWith, so only the end of the title text is checked.
     */
    static String first(ProductListActivity list) {
        return text(row(products(list), 0), R.id.tv_product_title);
    }

    static void click(ProductListActivity list, int id) {
        list.findViewById(id).performClick();
    }

    /**
     * Synthesizes a drag at x=100: down at y=10, moves to 200 and 400, and up at 400, all with one
     * timestamp. That is a downward travel of 390 pixels.
     */
    static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400},
                {MotionEvent.ACTION_UP, 400}}) {
            // The arguments are downTime, eventTime, action, x, y and metaState. Each event is
            // recycled after dispatch to return it to MotionEvent's pool.
            MotionEvent event = MotionEvent.obtain(t, t, e[0], 100, e[1], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void listPagesOnScrollRefreshesOnPullAndOpensAProduct() throws Exception {
        // Each clone is a deepCopy of p3, so changing its uuid and name leaves p3 untouched. All
        // 25 names contain "Paging Pan", so a search for "paging pan" finds every one. The search
        // sees them because the array is changed in place.
        JsonArray all = MallBackend.arr("products");
        for (int i = 0; i < 25; i++) {
            JsonObject p = MallBackend.find("products", "productUuid", "p3").deepCopy();
            all.add(MallBackend.put(p, "productUuid", "pan" + i, "productName", "Paging Pan " + i));
        }
        try {
            ProductListActivity list = open(ProductListActivity.class, "search_key", "paging pan");
            // 25 hits with a first page of 20 rows.
            waitUntil(() -> count(products(list)) == 20);
            assertEquals("paging pan", text(list.getWindow().getDecorView(), R.id.search_key_textview));

            // Scrolling far past the end loads the next page, which appends the remaining 5 hits
            // to reach 25.
            products(list).scrollBy(0, 100000);
            waitUntil(() -> count(products(list)) == 25);

            // Called only for its side effect: it lays the list out and scrolls back to position
            // 0, so the drag starts with the list at its top.
            row(products(list), 0);
            reload(list, () -> pull(list.findViewById(R.id.ptr_framelayout_pull)));
            // A refresh reloads page 1, so the count drops from 25 back to 20.
            assertEquals(20, count(products(list)));

            row(products(list), 0).performClick();
            assertEquals(DetailActivity.class.getName(), next(list).getComponent().getClassName());
        } finally {
            // Runs even when an assertion fails. Each clone is looked up by its uuid and removed,
            // so later tests see the original product array.
            for (int i = 0; i < 25; i++) {
                all.remove(MallBackend.find("products", "productUuid", "pan" + i));
            }
        }
    }

    @Test
    public void sortBySalesAndByPriceBothWays() throws Exception {
        ProductListActivity list = open(ProductListActivity.class, "search_key", "shirt");
        waitUntil(() -> count(products(list)) == 2);
        // Default order puts Cotton T-shirt first.
        assertTrue(first(list).endsWith("Cotton T-shirt"));

        // Each tap on price reverses its direction, so the first row alternates Linen Shirt,
        // Cotton T-shirt, Linen Shirt. Tapping sales then restores Cotton T-shirt at the top.
        reload(list, () -> click(list, R.id.tv_condition_price));
        assertTrue(first(list).endsWith("Linen Shirt"));
        reload(list, () -> click(list, R.id.tv_condition_price));
        assertTrue(first(list).endsWith("Cotton T-shirt"));
        reload(list, () -> click(list, R.id.tv_condition_price));
        assertTrue(first(list).endsWith("Linen Shirt"));
        reload(list, () -> click(list, R.id.tv_condition_sales));
        assertTrue(first(list).endsWith("Cotton T-shirt"));
    }

    @Test
    public void filterByAttributeBrandAndPrice() throws Exception {
        ProductListActivity list = open(ProductListActivity.class, "search_key", "shirt");
        waitUntil(() -> count(products(list)) == 2);

        // attribute Colour = Blue
        row((RecyclerView) list.findViewById(R.id.rv_attr_list), 0).performClick();
        // Tapping attribute row 0 (Colour) shows the value panel rlay_attr_value. Value row 1 is
        // Blue.
        RecyclerView values = (RecyclerView) list.findViewById(R.id.rv_attr_values);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rlay_attr_value).getVisibility());
        assertEquals("Blue", text(row(values, 1), R.id.tv_attr_value_item));
        // Picking a value reloads the list at once and leaves only Cotton T-shirt.
        reload(list, () -> row(values, 1).performClick());
        assertEquals(1, count(products(list)));
        assertTrue(first(list).endsWith("Cotton T-shirt"));

        // brand Bluefield; confirming a filter drops the attribute
        click(list, R.id.tv_condition_choose);
        // Brand row 1 of the filter panel is Bluefield. Picking it only updates choose_brand_name;
        // nothing reloads until confirm.
        row((RecyclerView) list.findViewById(R.id.rv_choose_brand), 1).performClick();
        assertEquals("Bluefield", text(list.getWindow().getDecorView(), R.id.choose_brand_name));
        // Confirm both hides rlayout_choose and installs a new adapter, which holds Linen Shirt
        // alone.
        reload(list, () -> click(list, R.id.btn_choose_confirm));
        assertEquals(View.GONE, list.findViewById(R.id.rlayout_choose).getVisibility());
        assertEquals(1, count(products(list)));
        assertTrue(first(list).endsWith("Linen Shirt"));

        // reset, then price 50-100
        click(list, R.id.tv_condition_choose);
        // Reset clears the Bluefield choice before a price range is picked, so the next result
        // depends only on price.
        click(list, R.id.btn_choose_reset);
        RecyclerView prices = (RecyclerView) list.findViewById(R.id.rv_choose_price);
        assertEquals("50-100", text(row(prices, 1), R.id.tv_choose_price));
        // Selecting a price row does not reload by itself; the reload comes from the confirm on
        // the next line.
        row(prices, 1).performClick();
        reload(list, () -> click(list, R.id.btn_choose_confirm));
        assertEquals(1, count(products(list)));
        assertTrue(first(list).endsWith("Cotton T-shirt"));
    }

    @Test
    public void aListOfABrandOrCategoryIsTitledAndNoHitsShowTheEmptyPicture() throws Exception {
        // A brand list hides the search title bar title_bar_with_search.
        ProductListActivity brand = open(ProductListActivity.class, "brand_name", "Homely");
        waitUntil(() -> count(products(brand)) == 2);
        assertEquals(View.GONE, brand.findViewById(R.id.title_bar_with_search).getVisibility());

        // Category c12 has no products, so the empty picture img_no_data shows and the
        // pull-to-refresh area is GONE.
        ProductListActivity category = open(ProductListActivity.class, "category_id", "c12", "product_category_name", "Trousers");
        waitUntil(() -> category.findViewById(R.id.img_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, category.findViewById(R.id.ptr_framelayout_pull).getVisibility());
    }
}
