/*
 * Drives the pay screen and what follows it, with the order placed through CartState in setUp.
 * payWith opens GoPayActivity for that order, clicks one payment tile and waits until its loading
 * cover is gone. Each test then plays out how the chosen service reports back: a wallet app that
 * never opens, an answer returned for a result, or the backend showing the order paid when the
 * screen resumes. An order is paid only when a test calls CartState.paid, so every other path ends
 * with the order unpaid.
 */
package com.evredor.jxmall.cart;

import static com.evredor.jxmall.cart.Shop.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.allinpay.appayassistex.APPayAssistEx;
import com.evredor.backend.CartState;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.order.GoPayActivity;
import com.evredor.jxmall.activity.order.MyOrderActivity;
import com.evredor.jxmall.activity.order.PaySuccessActivity;
import com.evredor.jxmall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Paying a placed order: the payment services are stand-ins, so only a test can make an order paid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppTest {

    /**
     * The order id placed in setUp; it is passed to the pay screen and marked paid by one test.
     */
    String orderId;

    @Before
    public void ready() throws Exception {
        Shop.ready();
        // One of P3-20 gives the 89.00 total used throughout.
        orderId = CartState.placeOrder("p3", "P3-20", 1);
    }

    /** The pay screen as a placed order opens it, after one of its tiles has had the backend's pay data. */
    ActivityController<GoPayActivity> payWith(int tile) throws Exception {
        // The placed order's id and total go in as the pay screen's extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoPayActivity.class)
                .putExtra("orderId", orderId).putExtra("total", "89.00");
        ActivityController<GoPayActivity> screen = Robolectric.buildActivity(GoPayActivity.class, intent).setup();
        GoPayActivity pay = screen.get();
        assertEquals("￥89.00", text(pay, R.id.cart_order_text_count));
        // Clicking a tile asks the backend for pay data; a cover shows until the answer arrives.
        click(pay.getWindow().getDecorView(), tile);
        assertNotNull(pay.findViewById(R.id.cover));
        waitUntil(() -> pay.findViewById(R.id.cover) == null);
        return screen;
    }

    @Test
    public void anAbsentPayAppLeavesTheOrderUnpaid() throws Exception {
        ActivityController<GoPayActivity> screen = payWith(R.id.alipay_layout);
        GoPayActivity pay = screen.get();
        // The Alipay tile starts a view intent with the "mallpay" scheme.
        Intent wallet = next(pay);
        assertEquals(Intent.ACTION_VIEW, wallet.getAction());
        assertEquals("mallpay", wallet.getData().getScheme());

        // Pausing and resuming plays out the user coming back from the wallet; on resume the
        // screen checks the order and finds it unpaid.
        screen.pause().resume();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Intent orders = next(pay);
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The screen then opens the order list with order_type "1" and finishes.
        assertEquals("1", orders.getStringExtra("order_type"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void anUnpaidAllinpayAnswerShowsPaymentFailedAndOpensTheOrders() throws Exception {
        GoPayActivity pay = payWith(R.id.hyt_layout).get();
        // The Allinpay tile starts APPayAssistEx for a result, with request code 1356.
        ShadowActivity.IntentForResult asked = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(1356, asked.requestCode);
        APPayAssistEx service = Robolectric.buildActivity(APPayAssistEx.class, asked.intent).setup().get();
        // The service activity is built from that intent and its result handed back to the pay
        // screen by hand.
        shadowOf(pay).receiveResult(asked.intent, shadowOf(service).getResultCode(), shadowOf(service).getResultIntent());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(MyOrderActivity.class.getName(), next(pay).getComponent().getClassName());
    }

    @Test
    public void anOrderTheBackendReportsPaidOpensTheSuccessScreen() throws Exception {
        ActivityController<GoPayActivity> screen = payWith(R.id.weixin_layout);
        // The order is marked paid before the resume, so the check on resuming sees it paid.
        CartState.paid(orderId);
        // Resuming after the WeChat tile makes the screen check the order.
        screen.pause().resume();
        GoPayActivity pay = screen.get();
        waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent success = next(pay);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(orderId, success.getStringExtra("order_id"));

        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        click(done.getWindow().getDecorView(), R.id.look_order_detail);
        Intent orders = next(done);
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // From the success screen the order list opens with order_type "2".
        assertEquals("2", orders.getStringExtra("order_type"));
    }

    @Test
    public void anUnpaidOrderIsPaidLaterFromTheOrderList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("order_type", "1");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        // The unpaid order's pay-now button appears once the list has loaded.
        waitUntil(() -> withText(orders.getWindow().getDecorView(), "立即支付") != null);
        withText(orders.getWindow().getDecorView(), "立即支付").performClick();
        // Pressing it brings up a panel with the order's price and its own go_to_pay button.
        waitUntil(() -> orders.findViewById(R.id.go_to_pay) != null);
        assertEquals("89.00", text(orders, R.id.pay_type_price));
        orders.findViewById(R.id.go_to_pay).performClick();
        waitUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent wallet = next(orders);
        assertEquals(Intent.ACTION_VIEW, wallet.getAction());
        assertEquals("mallpay", wallet.getData().getScheme());
        // Starting the wallet does not change the order, which stays in state "1".
        assertEquals("1", CartState.orders().get(0).get("state").getAsString());
    }

    @Test
    public void aFailedWeChatPaymentIsReported() throws Exception {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // An error code of -2, which the WeChat SDK uses for a payment the user cancelled, is
        // reported as failed and closes the entry screen.
        resp.errCode = -2;
        entry.onResp(resp);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }
}
