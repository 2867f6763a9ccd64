/*
 * Walks through the store's tabs on its home page: the all-products list with its sales and price
 * sorts, the category list with its products, and the coupon tab. It also claims a coupon from the
 * coupon page reached through a product's detail page. Each check waits for rows through
 * Stores.rows so the lists are laid out before they are read. Claimed coupons are cleared before
 * each test, so cp1 starts unclaimed.
 */
package com.evredor.jxmall.stores;

import static com.evredor.jxmall.stores.Stores.openStore;
import static com.evredor.jxmall.stores.Stores.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evredor.backend.MallBackend;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.activity.login.LoginActivity;
import com.evredor.jxmall.activity.store.StoreCouponActivity;
import com.evredor.jxmall.activity.store.StoreHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The store's tabs (all products sorted, by category, coupons) and the store's coupon page. */
@RunWith(RobolectricTestRunner.class)
public class StoreTabsTest extends AppTest {

    @Before
    public void noClaimedCoupons() {
        // Empties customerCoupons so that the claim counts of 1 below come only from this test.
        MallBackend.all("customerCoupons").forEach(MallBackend.arr("customerCoupons")::remove);
    }

    /**
     * Waits until the list shows two rows and the first is titled name, then returns that name.
     */
    static String first(StoreHomeActivity home, int list, String name) throws Exception {
        waitUntil(() -> {
            // rows itself waits for two rows, so each outer check first waits for the list to
            // settle at two.
            RecyclerView rv = rows(home, list, 2);
            return text(rv.getChildAt(0), R.id.tv_product_title).equals(name);
        });
        return name;
    }

    @Test
    public void allProductsAreSortedBySalesAndPrice() throws Exception {
        StoreHomeActivity home = openStore("s1");
        home.findViewById(R.id.store_all_products).performClick();
        // The default order of s1's two products puts Linen Shirt first.
        first(home, R.id.rv_store_all_product, "Linen Shirt");
        home.findViewById(R.id.tv_store_all_sales).performClick();
        first(home, R.id.rv_store_all_product, "Cotton T-shirt");
        home.findViewById(R.id.tv_store_all_price).performClick();
        first(home, R.id.rv_store_all_product, "Linen Shirt");
        // A second tap on the price header reverses the order again, so Cotton T-shirt, last after
        // the first tap, is first now.
        home.findViewById(R.id.tv_store_all_price).performClick();
        first(home, R.id.rv_store_all_product, "Cotton T-shirt");
    }

    @Test
    public void categoriesShowTheirProducts() throws Exception {
        StoreHomeActivity home = openStore("s2");
        home.findViewById(R.id.store_categroy).performClick();
        // s2 has two categories; the first one is selected on opening, and its single product is
        // Down Duvet.
        RecyclerView categories = rows(home, R.id.rv_store_category_show, 2);
        rows(home, R.id.rv_store_category_product_show, 1);
        assertEquals("Down Duvet", text(((RecyclerView) home.findViewById(R.id.rv_store_category_product_show)).getChildAt(0), R.id.tv_product_title));

        categories.getChildAt(1).findViewById(R.id.tv_store_category_name).performClick();
        // Tapping the second category's name replaces the product list with that category's single
        // product.
        waitUntil(() -> "Chef Knife".equals(text(rows(home, R.id.rv_store_category_product_show, 1).getChildAt(0), R.id.tv_product_title)));
    }

    @Test
    public void couponsTabClaimsAfterSigningIn() throws Exception {
        StoreHomeActivity home = openStore("s1");
        home.findViewById(R.id.store_coupons).performClick();
        RecyclerView coupons = rows(home, R.id.rv_store_coupons, 1);
        coupons.getChildAt(0).findViewById(R.id.get).performClick();
        follow(home, LoginActivity.class);

        signIn();
        // After signIn() the same row is tapped again on the page that was already showing; no new
        // screen is opened.
        coupons.getChildAt(0).findViewById(R.id.get).performClick();
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // One record for cp1 means the signed-out tap claimed nothing.
        assertEquals(1, MallBackend.count("customerCoupons", "couponUuid", "cp1"));
    }

    @Test
    public void couponPageClaimsOnceOnly() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("item_uid", "p1");
        final DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The coupon link is only tapped once the detail page holds its item, p1, loaded from the
        // backend.
        waitUntil(() -> detail.item != null);
        detail.findViewById(R.id.relative_get_coupon).performClick();
        StoreCouponActivity page = follow(detail, StoreCouponActivity.class);
        RecyclerView coupons = rows(page, R.id.store_coupon_recyclerview, 1);
        coupons.getChildAt(0).findViewById(R.id.get).performClick();
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The rows are looked up again after the first claim so that the second tap hits the row
        // as it is now shown.
        rows(page, R.id.store_coupon_recyclerview, 1).getChildAt(0).findViewById(R.id.get).performClick();
        waitUntil(() -> "you have claimed this coupon already".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second claim leaves exactly one customerCoupons record for cp1.
        assertEquals(1, MallBackend.count("customerCoupons", "couponUuid", "cp1"));
    }
}
