/*
 * Drives the order detail screen the way a user reaches it: open my orders on a status tab, tap
 * the only card and follow the started screen. Orders are placed and advanced through the test
 * backend's order state. setUp runs Orders.ready, so the wanted card is the only one on its tab.
 * Tests cover the store and product links, the service phone during a detail outage, cancelling
 * with the default reason and a refused second complaint.
 */
package com.evredor.jxmall.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.evredor.backend.MallBackend;
import com.evredor.backend.OrderState;
import com.evredor.backend.Outage;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.aftersales.ApplyForComplaintActivity;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.activity.order.MyOrderActivity;
import com.evredor.jxmall.activity.order.OrderDetailActivity;
import com.evredor.jxmall.activity.store.StoreHomeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An order's detail, opened from its card: its store and products, cancelling, and the complaint check. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        Orders.ready();
    }

    /**
     * Expects exactly one card on the tab. Waiting until the order number shows this order's id
     * makes sure the detail answer has arrived, not just the screen.
     */
    static OrderDetailActivity detail(JsonObject order, String tab) throws Exception {
        MyOrderActivity orders = OrderListTest.open(tab);
        OrderListTest.card(orders, 1).performClick();
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        waitUntil(() -> order.get("orderId").getAsString().equals(text(detail, R.id.num)));
        settle();                 // the cancel reasons come in an answer of their own
        return detail;
    }

    @Test
    public void showsTheOrderAndOpensItsStoreAndProduct() throws Exception {
        JsonObject order = OrderState.place("p1", "P1-RM", 2);
        OrderDetailActivity detail = detail(order, "1");
        assertEquals(order.get("payMoney").getAsString(), text(detail, R.id.total));
        assertEquals("待付款", text(detail, R.id.order_status));
        assertEquals("Northwind Outfitters", text(detail, R.id.store_name));
        detail.findViewById(R.id.linear_store_name).performClick();
        assertEquals("s1", follow(detail, StoreHomeActivity.class).getIntent().getStringExtra("store_id"));
        ListView items = (ListView) detail.findViewById(R.id.list);
        // The adapter builds row 0 directly instead of reading a laid-out child, so the click
        // works without measuring the list.
        items.getAdapter().getView(0, null, items).performClick();
        assertEquals("p1", follow(detail, DetailActivity.class).getIntent().getStringExtra("item_uid"));
    }

    @Test
    public void servicePhoneWaitsForTheOrder() throws Exception {
        OrderState.place("p1", "P1-RM", 1);
        MyOrderActivity orders = OrderListTest.open("1");
        OrderListTest.card(orders, 1).performClick();
        // The outage lasts only for the try block, so the detail request fails while the screen
        // opens. Tapping the service phone with no detail loaded must then open no dialog.
        try (Outage down = new Outage("getOrderDetail")) {
            OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
            settle();
            detail.findViewById(R.id.rl_services_phone).performClick();
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void cancelsWithTheFourthReasonPreselected() throws Exception {
        JsonObject order = OrderState.place("p1", "P1-RM", 1);
        OrderDetailActivity detail = detail(order, "1");
        detail.findViewById(R.id.btn_center_detail).performClick();
        // OK is tapped without picking a reason, so the stored reason is whichever one the dialog
        // preselects.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // The placed order is the backend's live object, so its state field turns to "2" when the
        // cancel arrives.
        waitUntil(() -> "2".equals(order.get("state").getAsString()));
        assertEquals("Found it cheaper", order.get("cancelReason").getAsString());
    }

    @Test
    public void complainsOnlyOncePerItem() throws Exception {
        JsonObject order = OrderState.ship(OrderState.place("p1", "P1-RM", 1));
        OrderDetailActivity detail = detail(order, "3");
        ListView items = (ListView) detail.findViewById(R.id.list);
        items.getAdapter().getView(0, null, items).findViewById(R.id.complain).performClick();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        follow(detail, ApplyForComplaintActivity.class);
        // The complaint is recorded straight in the backend for this order line and customer u1,
        // so the second tap meets an existing complaint without going through the complaint form.
        String line = order.getAsJsonArray("detailList").get(0).getAsJsonObject().get("uuid").getAsString();
        MallBackend.arr("complaints").add(MallBackend.obj("customerUuid", "u1", "orderDetailUuid", line));
        // The row is rebuilt from the adapter and tapped again. This time the screen answers with
        // a toast instead of starting the complaint screen.
        items.getAdapter().getView(0, null, items).findViewById(R.id.complain).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("您已提交过投诉申请", ShadowToast.getTextOfLatestToast());
    }
}
