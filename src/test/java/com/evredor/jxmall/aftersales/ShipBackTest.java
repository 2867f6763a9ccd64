/*
 * Covers what a customer can do once the store has reviewed a return request. setUp places and
 * receives an order and files a return request on it; each test then sets the store's review
 * result and acts from the after-sales list. An approved request is shipped back through a form
 * that checks its carrier and waybill fields; a rejected one goes to arbitration. Both tests check
 * the request record's state after the screen closes.
 */
package com.evredor.jxmall.aftersales;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evredor.backend.AfterSalesState;
import com.evredor.backend.OrderState;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.aftersales.AfterSaleAndRefundActivity;
import com.evredor.jxmall.activity.aftersales.DeliverGoodsActivity;
import com.evredor.jxmall.activity.aftersales.InitiatArbitrationActivity;
import com.evredor.jxmall.activity.aftersales.SalesReturnDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** After the store's review of a return: shipping the goods back, or asking the platform to arbitrate. */
@RunWith(RobolectricTestRunner.class)
public class ShipBackTest extends AppTest {

    /**
     * The backend's record of the return request; the tests read its state and return note
     * straight from it after each action.
     */
    JsonObject request;

    @Before
    public void setUp() throws Exception {
        AfterSales.ready();
        // The request is filed on a received one-item order with "1" and the description
        // "Damaged".
        request = AfterSalesState.request(OrderState.received(OrderState.place("p1", "P1-RM", 1)), "1", "Damaged");
    }

    /**
     * Opens the after-sales list with the refundType extra set to 1, as both tests need.
     */
    static AfterSaleAndRefundActivity returns() {
        return Robolectric.buildActivity(AfterSaleAndRefundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AfterSaleAndRefundActivity.class).putExtra("refundType", 1)).setup().get();
    }

    @Test
    public void shipsTheGoodsBack() throws Exception {
        // An approved review is what puts the ship-back button on the request's row.
        AfterSalesState.review(request, true);
        AfterSaleAndRefundActivity list = returns();
        // The row's red button opens the form for shipping the goods back.
        AfterSales.firstRow(list, R.id.btn_red).findViewById(R.id.btn_red).performClick();
        DeliverGoodsActivity ship = follow(list, DeliverGoodsActivity.class);
        // The receiver is loaded asynchronously; the test waits until it is shown before asserting
        // the store's return receiver.
        waitUntil(() -> !text(ship, R.id.tv_deliver_receiver).isEmpty());
        assertEquals("Northwind Returns", text(ship, R.id.tv_deliver_receiver));
        ship.findViewById(R.id.btn_deliver_commit).performClick();
        // The commit checks the carrier field first, then the waybill field, giving one toast each
        // until both are filled.
        assertEquals("请填写物流公司", ShadowToast.getTextOfLatestToast());
        type(ship, R.id.edt_deliver_logistics, "Swift Express");
        ship.findViewById(R.id.btn_deliver_commit).performClick();
        assertEquals("请填写运单号码", ShadowToast.getTextOfLatestToast());
        type(ship, R.id.edt_deliver_waybill, "SF 123 456");
        ship.findViewById(R.id.btn_deliver_commit).performClick();
        waitUntil(ship::isFinishing);
        // After a valid commit the request moves to state "3".
        assertEquals("3", request.get("state").getAsString());
        // The waybill was typed as "SF 123 456" but is stored and shown as "SF123456", without its
        // spaces.
        assertEquals("SF123456", request.getAsJsonObject("returnnote").get("shipmentNote").getAsString());
        AfterSales.firstRow(list, R.id.btn_look).findViewById(R.id.btn_look).performClick();
        SalesReturnDetailActivity detail = follow(list, SalesReturnDetailActivity.class);
        waitUntil(() -> !text(detail, R.id.asrd_tv_waybill).isEmpty());
        assertEquals("SF123456", text(detail, R.id.asrd_tv_waybill));
    }

    @Test
    public void asksForArbitrationOfARejectedRequest() throws Exception {
        // A rejected review is what puts the arbitration button on the row.
        AfterSalesState.review(request, false);
        AfterSaleAndRefundActivity list = returns();
        // The row's right button opens the arbitration form.
        AfterSales.firstRow(list, R.id.btn_right).findViewById(R.id.btn_right).performClick();
        InitiatArbitrationActivity arbitrate = follow(list, InitiatArbitrationActivity.class);
        arbitrate.findViewById(R.id.commit_tv).performClick();
        // Submitting without a reason is refused; the reason dialog's ok button then accepts its
        // preselected choice.
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        arbitrate.findViewById(R.id.tv_reason).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        type(arbitrate, R.id.et_desc, "The store refused a broken item");
        arbitrate.findViewById(R.id.commit_tv).performClick();
        waitUntil(arbitrate::isFinishing);
        // A valid arbitration moves the request to state "6".
        assertEquals("6", request.get("state").getAsString());
    }
}
