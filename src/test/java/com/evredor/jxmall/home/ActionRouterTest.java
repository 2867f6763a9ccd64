package com.evredor.jxmall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.LoveHomeActivity;
import com.evredor.jxmall.activity.collect.CollectionShopActivity;
import com.evredor.jxmall.activity.common.WebViewActivity;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.activity.goods.ProductListActivity;
import com.evredor.jxmall.activity.special.SpecialFlashSaleActivity;
import com.evredor.jxmall.activity.store.StoreHomeActivity;
import com.evredor.jxmall.utils.ActionRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** How a promoted item's action (JSON, qw:// or a web address) picks the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class ActionRouterTest extends AppTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own activity and
     * no started intent carries over.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent open(String action) {
        ActionRouter.openAction(activity, action);
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void jsonActionsOpenTheirScreens() {
        // Code A_1 opens a flash sale: actionId becomes huodong_id and actionTitle becomes
        // key_title.
        Intent sale = open("{\"actionCode\":\"A_1\",\"actionId\":\"fs1\",\"actionTitle\":\"Weekend\"}");
        assertOpens(SpecialFlashSaleActivity.class, sale);
        assertEquals("fs1", sale.getStringExtra("huodong_id"));
        assertEquals("Weekend", sale.getStringExtra("key_title"));

        // B_0 opens LoveHomeActivity only for actionId action_02. Any other id starts nothing, and
        // so does the code A_2.
        assertOpens(LoveHomeActivity.class, open("{\"actionCode\":\"B_0\",\"actionId\":\"action_02\"}"));
        assertNull(open("{\"actionCode\":\"B_0\",\"actionId\":\"other\"}"));
        assertNull(open("{\"actionCode\":\"A_2\",\"actionId\":\"x\"}"));

        // The routed intent is used to build CollectionShopActivity, so the extras ActionRouter
        // set decide which list the screen shows.
        CollectionShopActivity favourites = Robolectric.buildActivity(CollectionShopActivity.class, open("{\"actionCode\":\"M_S_0\"}")).setup().get();
        assertNotNull(favourites.findViewById(R.id.fg_cs_rv));      // the favourite stores, not the products
        assertNull(favourites.findViewById(R.id.fg_cp_rv));
    }

    @Test
    public void qwLinkCarriesTheProductAndItsPromotion() {
        // The host P_0 selects product detail. actionId maps to item_uid and huodongId to
        // promotion_item_uid.
        Intent detail = open("qw://P_0?actionId=p1&huodongId=fs1&title=t");
        assertOpens(DetailActivity.class, detail);
        assertEquals("p1", detail.getStringExtra("item_uid"));
        assertEquals("fs1", detail.getStringExtra("promotion_item_uid"));

        Intent plain = open("qw://P_0?actionId=p2");
        assertEquals("p2", plain.getStringExtra("item_uid"));
        // Without huodongId no promotion extra is set.
        assertNull(plain.getStringExtra("promotion_item_uid"));
    }

    @Test
    public void webAddressesOpenStoresProductsListsOrTheWebPage() {
        // The path segment after toShopPage is the store id.
        Intent store = open("http://www.mall.example/m/toShopPage/s1");
        assertOpens(StoreHomeActivity.class, store);
        assertEquals("s1", store.getStringExtra("store_id"));

        // toProduct deeper in the path and https both still open the product.
        assertEquals("p2", open("https://www.mall.example/a/b/toProduct/p2").getStringExtra("item_uid"));
        // The query parameters categoryUuid and keyword become the list's category_id and
        // search_key.
        assertEquals("c11", open("http://www.mall.example/list?categoryUuid=c11").getStringExtra("category_id"));
        Intent search = open("http://www.mall.example/list?keyword=shirt");
        assertOpens(ProductListActivity.class, search);
        assertEquals("shirt", search.getStringExtra("search_key"));

        // An address matching none of these patterns opens the web page with the full address and
        // loadType 1.
        Intent page = open("http://www.mall.example/about.html");
        assertOpens(WebViewActivity.class, page);
        assertEquals("http://www.mall.example/about.html", page.getStringExtra("webActionUrl"));
        assertEquals(1, page.getIntExtra("loadType", 0));
    }
}
