/*
 * Drives the cart tab of MainActivity, with lines put into the backend through CartState before
 * the screen is built. Shop.cart waits until a named row has loaded, row finds that row in the
 * RecyclerView, and click presses a view inside it. Ticked lines drive the pay button's count and
 * the total, quantity controls appear only after a store's edit toggle, and deletions and coupon
 * claims go through the backend. Tests that open other screens check the intent they would start.
 */
package com.evredor.jxmall.cart;

import static com.evredor.jxmall.cart.Shop.cart;
import static com.evredor.jxmall.cart.Shop.click;
import static com.evredor.jxmall.cart.Shop.row;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evredor.backend.CartState;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.MainActivity;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.activity.store.StoreHomeActivity;
import com.evredor.jxmall.activity.order.OrderActivity;
import com.evredor.jxmall.fragment.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart tab: its rows and total, quantities, removing, a store's coupons, and checking out. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends AppTest {

    @Before
    public void ready() throws Exception {
        Shop.ready();
    }

    @Test
    public void tickedItemsAreTotalledAndCheckedOut() throws Exception {
        // Two of P1-RM at 59.00 and one of P3-20 (the Chef Knife) at 89.00.
        CartState.add("p1", "P1-RM", 2);
        CartState.add("p3", "P3-20", 1);
        MainActivity main = cart("Chef Knife");
        click(main.getWindow().getDecorView(), R.id.tv_go_to_pay);
        // Nothing is ticked yet, so checkout is refused.
        assertEquals("没有选中的商品", ShadowToast.getTextOfLatestToast());

        // Ticking all gives a count of 2 lines and 2 × 59.00 + 89.00 = 207.00.
        click(main.getWindow().getDecorView(), R.id.all_chekbox);
        assertEquals("去结算(2)", text(main, R.id.tv_go_to_pay));
        assertEquals("￥207.00", text(main, R.id.tv_total_price));
        click(row(main, "Chef Knife"), R.id.check_box);
        assertEquals("去结算(1)", text(main, R.id.tv_go_to_pay));
        // Unticking the Chef Knife leaves only the 118.00 of P1-RM.
        assertEquals("￥118.00", text(main, R.id.tv_total_price));

        click(main.getWindow().getDecorView(), R.id.tv_go_to_pay);
        Intent order = next(main);
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // Only the ticked line goes to the confirmation, keyed as store, product and sku joined by
        // underscores.
        assertEquals("s1_p1_P1-RM", order.getStringExtra("item_uid"));
    }

    @Test
    public void productsAndStoresOpenFromTheCart() throws Exception {
        CartState.add("p1", "P1-RM", 1);
        MainActivity main = cart("Cotton T-shirt");
        row(main, "Cotton T-shirt").performClick();
        Intent product = next(main);
        assertEquals(DetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("p1", product.getStringExtra("item_uid"));
        click(row(main, "Northwind Outfitters"), R.id.tv_source_name);
        Intent store = next(main);
        assertEquals(StoreHomeActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("s1", store.getStringExtra("store_id"));
    }

    @Test
    public void quantityChangesWithinStock() throws Exception {
        // Four of P1-RL at 59.00; the stock of P1-RL turns out to be 5.
        CartState.add("p1", "P1-RL", 4);
        CartState.add("p3", "P3-20", 1);
        MainActivity main = cart("Cotton T-shirt");
        click(row(main, "Cotton T-shirt"), R.id.check_box);
        // Only the T-shirt is ticked: 4 × 59.00 = 236.00.
        assertEquals("￥236.00", text(main, R.id.tv_total_price));
        // The store header's edit toggle is clicked before the add and reduce controls are used.
        click(row(main, "Northwind Outfitters"), R.id.tv_store_edtor);
        click(row(main, "Cotton T-shirt"), R.id.tv_add);
        // The change goes through the backend, so the test waits until the total reaches 5 × 59.00
        // = 295.00.
        waitUntil(() -> "￥295.00".equals(text(main, R.id.tv_total_price)));
        assertEquals(5, CartState.buyNum("P1-RL"));
        click(row(main, "Cotton T-shirt"), R.id.tv_add);
        // At 5, the stock, a further add is refused.
        assertEquals("库存不足,不能再加了", ShadowToast.getTextOfLatestToast());
        click(row(main, "Homely Goods"), R.id.tv_store_edtor);
        click(row(main, "Chef Knife"), R.id.tv_reduce);
        // The Chef Knife is at 1, the lowest quantity, so reducing is refused.
        assertEquals("不能再减了", ShadowToast.getTextOfLatestToast());

        click(row(main, "Cotton T-shirt"), R.id.tv_num);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText number = (EditText) dialog.findViewById(R.id.tv_num);
        // Typing 9 beyond the stock of 5 is caught while typing: a toast, and the field is reset
        // to 5.
        number.setText("9");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("5", number.getText().toString());
        // Zero and an empty field are both refused on confirm, each with its own toast; 2 is
        // accepted.
        number.setText("0");
        click(dialog.getWindow().getDecorView(), R.id.confirm);
        assertEquals("购买数量不能为0", ShadowToast.getTextOfLatestToast());
        number.setText("");
        click(dialog.getWindow().getDecorView(), R.id.confirm);
        assertEquals("请输入购买数量", ShadowToast.getTextOfLatestToast());
        number.setText("2");
        click(dialog.getWindow().getDecorView(), R.id.confirm);
        waitUntil(() -> CartState.buyNum("P1-RL") == 2);
    }

    @Test
    public void twoSpecsOfOneProductKeepTheirOwnQuantities() throws Exception {
        // The same product in two specs gives two lines, one of P1-RM and two of P1-RL.
        CartState.add("p1", "P1-RM", 1);
        CartState.add("p1", "P1-RL", 2);
        MainActivity main = cart("Colour:Red;Size:L");
        click(row(main, "Colour:Red;Size:L"), R.id.check_box);
        click(row(main, "Northwind Outfitters"), R.id.tv_store_edtor);
        click(row(main, "Colour:Red;Size:L"), R.id.tv_add);
        settle();
        // Only the ticked P1-RL line grows, to 3 × 59.00 = 177.00; P1-RM stays at 1 and is not
        // counted.
        assertEquals("￥177.00", text(main, R.id.tv_total_price));
    }

    @Test
    public void itemsAreRemovedOneOrTickedAtOnce() throws Exception {
        CartState.add("p1", "P1-RM", 1);
        CartState.add("p2", "P2-M", 1);
        CartState.add("p3", "P3-20", 1);
        MainActivity main = cart("Linen Shirt");
        click(row(main, "Northwind Outfitters"), R.id.tv_store_edtor);
        // Deleting one line asks for confirmation; method_two is the dialog button that confirms
        // it.
        click(row(main, "Cotton T-shirt"), R.id.tv_goods_delete);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.method_two);
        // Both the backend count and the list must drop the line before going on.
        waitUntil(() -> CartState.lines() == 2 && withText(main.findViewById(R.id.recyclerView), "Cotton T-shirt") == null);

        click(row(main, "Linen Shirt"), R.id.check_box);
        click(row(main, "Chef Knife"), R.id.check_box);
        click(main.getWindow().getDecorView(), R.id.tv_delete);
        waitUntil(() -> CartState.lines() == 0);
        // A fresh MainActivity with the same intent shows the empty cart with its add_cart button.
        MainActivity empty = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        waitUntil(() -> empty.findViewById(R.id.recyclerView).findViewById(R.id.add_cart) != null);
        empty.findViewById(R.id.recyclerView).findViewById(R.id.add_cart).performClick();
        Intent home = next(empty);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // That button sends the user to the main screen's home tab.
        assertEquals(HomeFragment.fragmentName, home.getStringExtra("tag"));
    }

    @Test
    public void aStoreCouponIsClaimedFromTheCart() throws Exception {
        CartState.add("p1", "P1-RM", 1);
        MainActivity main = cart("Cotton T-shirt");
        click(row(main, "Northwind Outfitters"), R.id.tv_store_get_coupon);
        assertEquals(View.VISIBLE, main.findViewById(R.id.get_coupon_tip_layout).getVisibility());
        ListView coupons = (ListView) main.findViewById(R.id.get_coupon_list);
        // The first coupon card is built from the list's adapter and clicked twice.
        View card = coupons.getAdapter().getView(0, null, coupons);
        click(card, R.id.do_get_coupon);
        waitUntil(() -> "恭喜,领券成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, CartState.claimedCoupons());
        click(card, R.id.do_get_coupon);
        // The second claim of the same coupon is refused by the backend with its own message.
        waitUntil(() -> "you have claimed this coupon already".equals(ShadowToast.getTextOfLatestToast()));
    }
}
