/*
 * Drives the order confirmation screen for cart lines and for an immediate purchase. confirm
 * builds OrderActivity and waits until the payable total matches, and fromCart passes the cart
 * keys as one comma-separated item_uid. Tests then apply a promotion, a coupon number and an
 * invoice, or submit, and check the orders CartState recorded. Invoice details come back from
 * MyInvoiceActivity only through a result handed over by hand, so that step has to come before
 * submitting.
 */
package com.evredor.jxmall.cart;

import static com.evredor.jxmall.cart.Shop.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evredor.backend.CartState;
import com.evredor.backend.MallBackend;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.address.ConsigneeEditActivity;
import com.evredor.jxmall.activity.mine.MyInvoiceActivity;
import com.evredor.jxmall.activity.order.GoPayActivity;
import com.evredor.jxmall.activity.order.OrderActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The order confirmation: from the cart or bought at once, its promotions, coupon number, invoice, and submitting. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends AppTest {

    @Before
    public void ready() throws Exception {
        Shop.ready();
    }

    /** The confirmation as the cart opens it (item_uid only). */
    static OrderActivity confirm(Intent intent, String total) throws Exception {
        // The total is loaded asynchronously; waiting on it means the whole confirmation has
        // loaded.
        final OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        waitUntil(() -> total.equals(text(order, R.id.sum_pay_value)));
        return order;
    }

    /**
     * item_uid holds cart keys joined by commas, each store, product and sku joined by
     * underscores.
     */
    static Intent fromCart(String items) {
        return new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("item_uid", items);
    }

    @Test
    public void cartItemsBecomeAnUnpaidOrderAndLeaveTheCart() throws Exception {
        CartState.add("p1", "P1-RM", 2);
        CartState.add("p3", "P3-20", 1);
        CartState.add("p2", "P2-M", 1);
        // Two of P1-RM from store s1 and one of P3-20 from s2: 118.00 + 89.00 = 207.00; the P2-M
        // line is not passed and stays out.
        OrderActivity order = confirm(fromCart("s1_p1_P1-RM,s2_p3_P3-20"), "207.00");
        View list = order.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, withText(list, "Northwind Outfitters").getVisibility());
        // The address row shows the seeded customer's name.
        assertEquals("收货人：Ann", text(list, R.id.default_cart_name));

        click(order.getWindow().getDecorView(), R.id.cart_order_go_pay);
        waitUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent pay = next(order);
        assertEquals(GoPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("207.00", pay.getStringExtra("total"));
        // Only the P2-M line is left in the cart after submitting.
        assertEquals(1, CartState.lines());
        // One order per store, both unpaid in state "1" and sharing the group id that the pay
        // screen gets as orderId.
        assertEquals(2, CartState.orders().size());
        for (JsonObject o : CartState.orders()) {
            assertEquals("1", MallBackend.str(o, "state"));
            assertEquals(pay.getStringExtra("orderId"), MallBackend.str(o, "orderGroupUuid"));
        }
        // The two orders still get their own order ids.
        assertNotEquals(MallBackend.str(CartState.orders().get(0), "orderId"), MallBackend.str(CartState.orders().get(1), "orderId"));
    }

    @Test
    public void promotionCouponNumberAndInvoiceGoIntoTheOrder() throws Exception {
        CartState.add("p1", "P1-RM", 2);
        OrderActivity order = confirm(fromCart("s1_p1_P1-RM"), "118.00");
        View list = Shop.toEnd(order);

        // Choosing the store's promotion takes 10.00 off 118.00, leaving 108.00.
        click(list, R.id.store_act);
        waitUntil(() -> order.findViewById(R.id.ok) != null);
        order.findViewById(R.id.ok).performClick();
        waitUntil(() -> "108.00".equals(text(order, R.id.sum_pay_value)));
        assertEquals("Spend 100, save 10", text(list, R.id.store_act_value));

        click(list, R.id.coupon_num_value);
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        // Verifying an empty coupon number is refused before the backend is asked.
        click(dialog, R.id.ver_btn);
        assertEquals("请输入优惠券编号", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_coupon_num)).setText("OFF-2024-0001");
        click(dialog, R.id.ver_btn);
        // The coupon number takes 5.00 more, leaving 103.00.
        waitUntil(() -> "103.00".equals(text(order, R.id.sum_pay_value)));

        click(list, R.id.invoice_type);
        Intent asked = next(order);
        assertEquals(MyInvoiceActivity.class.getName(), asked.getComponent().getClassName());
        MyInvoiceActivity invoice = Robolectric.buildActivity(MyInvoiceActivity.class, asked).setup().get();
        View invoices = invoice.findViewById(R.id.invoice_recycler_view);
        // Picking the company invoice type makes the company name required.
        click(invoices, R.id.rb_units);
        click(invoice.getWindow().getDecorView(), R.id.bottom);
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        ((EditText) invoices.findViewById(R.id.et_units_name)).setText("Acme");
        click(invoice.getWindow().getDecorView(), R.id.bottom);
        assertEquals(Activity.RESULT_OK, shadowOf(invoice).getResultCode());
        // Robolectric does not pass the result between separately built activities, so it is
        // handed to the order screen and the main looper run.
        shadowOf(order).receiveResult(asked, Activity.RESULT_OK, shadowOf(invoice).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("单位-Details", text(list, R.id.invoice_type_value));

        ((EditText) list.findViewById(R.id.order_note)).setText("ring twice");
        click(order.getWindow().getDecorView(), R.id.cart_order_go_pay);
        waitUntil(() -> CartState.orders().size() == 1);
        JsonObject placed = CartState.orders().get(0);
        // The order keeps the discounted 103.00, the note and the invoice title.
        assertEquals("103.00", MallBackend.str(placed, "payMoney"));
        assertEquals("ring twice", MallBackend.str(placed, "note"));
        assertEquals("Acme", MallBackend.str(placed.getAsJsonObject("invoice"), "invoiceTitle"));
    }

    @Test
    public void anotherStoresCouponNumberIsRefused() throws Exception {
        CartState.add("p3", "P3-20", 1);
        // One of P3-20 from store s2 comes to 89.00.
        OrderActivity order = confirm(fromCart("s2_p3_P3-20"), "89.00");
        click(Shop.toEnd(order), R.id.coupon_num_value);
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_coupon_num)).setText("OFF-2024-0001");
        click(dialog, R.id.ver_btn);
        // The coupon number belongs to another store's coupon, so the backend refuses it and the
        // total stays at 89.00.
        waitUntil(() -> "this coupon number is for another store".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("89.00", text(order, R.id.sum_pay_value));
    }

    @Test
    public void buyNowAsksTheBackendWithoutItsSku() throws Exception {
        // An immediate purchase passes the product id as item_uid with its own skuNo and buyNumber
        // extras.
        Intent buyNow = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("item_uid", "p4").putExtra("skuNo", "P4-D").putExtra("buyNumber", "2");
        Robolectric.buildActivity(OrderActivity.class, buyNow).setup();
        // The backend answers with its refusal, and no order is made.
        waitUntil(() -> "this product cannot be bought now".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, CartState.orders().size());
    }

    @Test
    public void anOrderNeedsADeliveryAddress() throws Exception {
        CartState.removeAddresses();
        CartState.add("p3", "P3-20", 1);
        OrderActivity order = confirm(fromCart("s2_p3_P3-20"), "89.00");
        click(order.getWindow().getDecorView(), R.id.cart_order_go_pay);
        // With no addresses on file, submitting is refused.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        click(order.findViewById(R.id.recyclerView), R.id.null_address);
        // The empty address row opens the form for adding one.
        assertEquals(ConsigneeEditActivity.class.getName(), next(order).getComponent().getClassName());
        assertEquals(0, CartState.orders().size());
    }
}
