/*
 * Checks the shipment tracking screen against orders created straight in the test backend. Each
 * test places an order, marks it shipped or not, and opens the screen with that order's id. It
 * then waits for the asynchronous answer. A shipped order fills the courier, phone and waybill
 * fields, while an unshipped one only raises a toast.
 */
package com.evredor.jxmall.orders;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evredor.backend.OrderState;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.express.ExpressActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Tracking a shipment: the courier, its phone and the waybill number of a shipped order. */
@RunWith(RobolectricTestRunner.class)
public class ExpressTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        Orders.ready();
    }

    /**
     * Starts the screen the way other screens would, passing the order's id under the order_id
     * extra.
     */
    static ExpressActivity open(JsonObject order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpressActivity.class)
                .putExtra("order_id", order.get("orderId").getAsString());
        return Robolectric.buildActivity(ExpressActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheShipment() throws Exception {
        JsonObject order = OrderState.ship(OrderState.place("p1", "P1-RM", 1));
        ExpressActivity express = open(order);
        waitUntil(() -> !text(express, R.id.ship_num_content).isEmpty());
        assertEquals("Swift Express", text(express, R.id.ship_resource_content));
        assertEquals("400-000-1234", text(express, R.id.ship_mobile_content));
        // The expected waybill is built from this order's id, so a number belonging to another
        // order fails here.
        assertEquals("SF" + order.get("orderId").getAsString(), text(express, R.id.ship_num_content));
    }

    @Test
    public void anUnshippedOrderOnlyTellsWhy() throws Exception {
        ExpressActivity express = open(OrderState.place("p1", "P1-RM", 1));
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("this order has not been shipped", ShadowToast.getTextOfLatestToast());
        // The waybill field stays empty, showing that no shipment data was filled in.
        assertEquals("", text(express, R.id.ship_num_content));
    }
}
