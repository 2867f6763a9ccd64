/*
 * Drives the after-sales request forms through Robolectric against the backend state kept by
 * AfterSalesState. Each test opens a screen with the two extras from forItem, clicks and types as
 * a user would, then checks what the backend recorded and what later screens show. The exchange
 * test follows one request from the chooser through submitting, the after-sales list, its detail
 * and an edit, so its steps must run in that order. The second test checks that the refund and
 * return forms stop before anything reaches the backend.
 */
package com.evredor.jxmall.aftersales;

import static com.evredor.jxmall.aftersales.AfterSales.model;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.evredor.backend.AfterSalesState;
import com.evredor.backend.OrderState;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.aftersales.AfterSaleAndRefundActivity;
import com.evredor.jxmall.activity.aftersales.AftersaleRefundActivity;
import com.evredor.jxmall.activity.aftersales.ApplyForExchangeActivity;
import com.evredor.jxmall.activity.aftersales.ExchangeDetailsActivity;
import com.evredor.jxmall.activity.aftersales.RefundMoneyServiceEditActivity;
import com.evredor.jxmall.activity.aftersales.SalesReturnServiceEditActivity;
import com.evredor.sdk.DataCenter.Order.Model.OrderDetailModel;
import com.evredor.sdk.DataCenter.Order.Model.OrderMainModel;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Asking for an exchange, a return or a refund of an order item, as the order detail opens the forms. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test so each one starts from the same after-sales backend state.
        AfterSales.ready();
    }

    /**
     * Builds the intent the order detail sends: the order's line goes in as "orderModel" (an
     * OrderDetailModel) and the whole order as "orderMainModel" (an OrderMainModel), both
     * converted by AfterSales.model.
     */
    static Intent forItem(Class<?> screen, JsonObject order) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("orderModel", model(AfterSalesState.line(order), OrderDetailModel.class))
                .putExtra("orderMainModel", model(order, OrderMainModel.class));
    }

    @Test
    public void asksForAnExchange() throws Exception {
        // One item of P1-RM is placed and then marked received, so the order is in the state from
        // which an exchange is offered.
        JsonObject order = OrderState.received(OrderState.place("p1", "P1-RM", 1));
        AftersaleRefundActivity chooser = Robolectric.buildActivity(AftersaleRefundActivity.class,
                forItem(AftersaleRefundActivity.class, order)).setup().get();
        // The chooser screen only forwards; follow picks up the form it started.
        chooser.findViewById(R.id.aftersale_exchange).performClick();
        ApplyForExchangeActivity form = follow(chooser, ApplyForExchangeActivity.class);
        type(form, R.id.edt_apply_exchange_pb_desp, "Small");
        type(form, R.id.edt_apply_exchange_name, "Ann");
        type(form, R.id.edt_apply_exchange_phone, "13800000001");
        type(form, R.id.edt_apply_exchange_address, "1 Road");
        form.findViewById(R.id.btn_apply_exchange_commit).performClick();
        // Submitting is asynchronous, so the test waits until the backend holds a request before
        // reading it.
        waitUntil(() -> AfterSalesState.last() != null);
        JsonObject request = AfterSalesState.last();
        assertEquals("3", request.get("applyType").getAsString());
        assertEquals("1 Road", request.get("customerAddress").getAsString());
        // The form closes only after the backend answers, and the success toast is checked only
        // after that.
        waitUntil(form::isFinishing);
        assertEquals("Request submitted", ShadowToast.getTextOfLatestToast());
        AfterSaleAndRefundActivity list = follow(form, AfterSaleAndRefundActivity.class);
        // The list opened after submitting is asked for its first row; the look button opens the
        // exchange detail.
        AfterSales.firstRow(list, R.id.btn_look).findViewById(R.id.btn_look).performClick();
        ExchangeDetailsActivity detail = follow(list, ExchangeDetailsActivity.class);
        // The detail fills in asynchronously, so the customer name appearing is the sign that the
        // problem text is loaded too.
        waitUntil(() -> !text(detail, R.id.txt_exchange_detail_customer_name).isEmpty());
        assertEquals("Small", text(detail, R.id.txt_exchange_detail_problem));

        // The centre button of the same row reopens the exchange form for editing.
        AfterSales.firstRow(list, R.id.btn_center).findViewById(R.id.btn_center).performClick();
        ApplyForExchangeActivity edit = follow(list, ApplyForExchangeActivity.class);
        type(edit, R.id.edt_apply_exchange_pb_desp, "Too small");
        edit.findViewById(R.id.btn_apply_exchange_commit).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("Request changed", ShadowToast.getTextOfLatestToast());
        // request is the backend's own record, so the edited description shows up in it without
        // fetching it again.
        assertEquals("Too small", request.get("description").getAsString());
    }

    @Test
    public void theEmptyReasonListsStopANewRefundOrReturn() throws Exception {
        // A paid, not yet received order is what the refund form works on.
        JsonObject order = AfterSalesState.paid(OrderState.place("p1", "P1-RM", 1));
        RefundMoneyServiceEditActivity refund = Robolectric.buildActivity(RefundMoneyServiceEditActivity.class,
                forItem(RefundMoneyServiceEditActivity.class, order)).setup().get();
        // The amount field starts with the line's payMoney.
        assertEquals(AfterSalesState.line(order).get("payMoney").getAsString(), text(refund, R.id.asrs_et_edit_money));
        type(refund, R.id.asrs_tv_edit_description, "Not needed");
        refund.findViewById(R.id.asrs_commit).performClick();
        // With no refund reason chosen, the commit is refused with the reason prompt.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        SalesReturnServiceEditActivity back = Robolectric.buildActivity(SalesReturnServiceEditActivity.class,
                forItem(SalesReturnServiceEditActivity.class, OrderState.received(order))).setup().get();
        type(back, R.id.asrs_tv_edit_description, "Not needed");
        back.findViewById(R.id.asrs_commit).performClick();
        assertEquals("请选择退货原因", ShadowToast.getTextOfLatestToast());
        // Neither refused commit reached the backend, so no request was recorded.
        assertNull(AfterSalesState.last());
    }
}
