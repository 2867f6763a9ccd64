/*
 * Tests CollectionShopActivity, which shows favourite products on one tab and favourite stores on
 * the other, each backed by MineState. Rows open the product detail or the store home, and the
 * back button returns to MainActivity. Edit mode adds tick boxes and a delete action that removes
 * the ticked records on the backend and reloads the list. Each list loads twenty records per page,
 * and the last test checks that an empty later page does not hide a list that already has rows.
 */
package com.evredor.jxmall.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evredor.backend.MineState;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.collect.CollectionShopActivity;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.activity.store.StoreHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My favourite products and stores: browse, open, and remove the ticked ones. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest extends AppTest {

    /**
     * Both favourite tables are cleared so row counts depend only on what each test seeds.
     */
    @Before
    public void signedIn() throws Exception {
        signIn();
        MineState.clear("productFavorites");
        MineState.clear("storeFavorites");
    }

    /**
     * checkIndex picks the starting tab: 0 opens products and 1 opens stores.
     */
    static CollectionShopActivity favorites(int checkIndex) {
        Intent intent = new Intent().putExtra("checkIndex", checkIndex);
        return Robolectric.buildActivity(CollectionShopActivity.class, intent).setup().get();
    }

    /**
     * The view is looked up again on every poll because the store list does not exist until its
     * tab has been shown. The wait needs both the adapter count and the laid-out children to
     * match, so getChildAt is valid afterwards.
     */
    static RecyclerView list(CollectionShopActivity screen, int id, final int rows) throws Exception {
        waitUntil(() -> {
            RecyclerView list = (RecyclerView) screen.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows;
        });
        return (RecyclerView) screen.findViewById(id);
    }

    @Test
    public void openAFavouriteProductAndStore() throws Exception {
        MineState.favorite("productFavorites", "productUuid", "p1");
        MineState.favorite("productFavorites", "productUuid", "p3");
        MineState.favorite("storeFavorites", "storeUuid", "s2");
        CollectionShopActivity screen = Mine.fromMine(R.id.linear_favorite_product, CollectionShopActivity.class);
        RecyclerView products = list(screen, R.id.fg_cp_rv, 2);
        // Row 0 is p3, the later-seeded favourite, so it is the one opened.
        products.getChildAt(0).findViewById(R.id.item_cpl_rl).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p3", detail.getStringExtra("item_uid"));

        screen.findViewById(R.id.csp_tv_shop).performClick();
        RecyclerView stores = list(screen, R.id.fg_cs_rv, 1);
        // The store name shown for s2 comes from the backend's store data.
        assertEquals("Homely Goods", text(stores.getChildAt(0), R.id.item_csl_detail_name));
        stores.getChildAt(0).findViewById(R.id.item_csl_rl).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoreHomeActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("s2", store.getStringExtra("store_id"));

        // Back always starts MainActivity rather than only finishing.
        screen.findViewById(R.id.csp_iv_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removeTheTickedProducts() throws Exception {
        MineState.favorite("productFavorites", "productUuid", "p1");
        MineState.favorite("productFavorites", "productUuid", "p2");
        MineState.favorite("productFavorites", "productUuid", "p3");
        CollectionShopActivity screen = favorites(0);
        RecyclerView products = list(screen, R.id.fg_cp_rv, 3);
        screen.findViewById(R.id.csp_rl_edit).performClick();
        // With nothing ticked, delete only shows a toast asking to select products.
        screen.findViewById(R.id.item_cp_delete).performClick();
        assertEquals("请选中要删除商品", ShadowToast.getTextOfLatestToast());

        // Ticking the first and third rows (p1 and p3) leaves p2 as the only record after the
        // delete.
        products.getChildAt(0).findViewById(R.id.item_cpl_detail_ckb).performClick();
        products.getChildAt(2).findViewById(R.id.item_cpl_detail_ckb).performClick();
        screen.findViewById(R.id.item_cp_delete).performClick();
        list(screen, R.id.fg_cp_rv, 1);
        assertEquals(1, MineState.count("productFavorites"));
        // With one record left, looking it up by the signed-in customer is enough to find it.
        assertEquals("p2", MineState.find("productFavorites", "customerUuid", "u1").get("productUuid").getAsString());
    }

    @Test
    public void removeAllStoresAtOnce() throws Exception {
        MineState.favorite("storeFavorites", "storeUuid", "s1");
        MineState.favorite("storeFavorites", "storeUuid", "s2");
        CollectionShopActivity screen = favorites(1);
        list(screen, R.id.fg_cs_rv, 2);
        screen.findViewById(R.id.csp_rl_edit).performClick();
        // In the store tab, item_cl_ckb ticks every store at once.
        screen.findViewById(R.id.item_cl_ckb).performClick();
        screen.findViewById(R.id.item_cl_delete).performClick();
        waitUntil(() -> MineState.count("storeFavorites") == 0);
        // Once no stores remain, the empty layout fg_cl_ll is shown.
        waitUntil(() -> screen.findViewById(R.id.fg_cl_ll).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreProductsLoadAtTheEndOfTheList() throws Exception {
        for (int i = 0; i < 25; i++) {
            // i % 5 + 1 cycles p1 to p5, so the 25 records cover five products five times each.
            MineState.favorite("productFavorites", "productUuid", "p" + (i % 5 + 1));
        }
        CollectionShopActivity screen = favorites(0);
        final RecyclerView products = (RecyclerView) screen.findViewById(R.id.fg_cp_rv);
        waitUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 20);
        Mine.scrollToEnd(products);
        waitUntil(() -> products.getAdapter().getItemCount() == 25);
    }

    @Test
    public void anEmptyLaterPageKeepsTheListsShown() throws Exception {
        // 25 of each kind; the stores alternate between s1 and s2.
        for (int i = 0; i < 25; i++) {
            MineState.favorite("productFavorites", "productUuid", "p" + (i % 5 + 1));
            MineState.favorite("storeFavorites", "storeUuid", "s" + (i % 2 + 1));
        }
        CollectionShopActivity screen = favorites(0);
        final RecyclerView products = (RecyclerView) screen.findViewById(R.id.fg_cp_rv);
        waitUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 20);
        screen.findViewById(R.id.csp_tv_shop).performClick();
        waitUntil(() -> screen.findViewById(R.id.fg_cs_rv) != null);
        final RecyclerView stores = (RecyclerView) screen.findViewById(R.id.fg_cs_rv);
        waitUntil(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() == 20);
        // Dropping five records after the first page leaves exactly 20, so the second page comes
        // back empty. A list that already shows rows must stay visible instead of switching to its
        // empty page.
        for (int i = 0; i < 5; i++) {       // removed elsewhere after the first pages came
            MineState.removeLast("productFavorites");
            MineState.removeLast("storeFavorites");
        }
        Mine.scrollToEnd(products);
        Mine.scrollToEnd(stores);
        // Lets both pending page loads finish before the visibility is checked.
        settle();
        assertEquals(View.VISIBLE, ((View) products.getParent()).getVisibility());
        assertEquals(View.VISIBLE, ((View) stores.getParent()).getVisibility());
    }
}
