/*
 * Each test signs in with no prior orders or requests, places a paid two-unit order and files a
 * request on it with the reason "Damaged". It then opens the after-sales list on the tab for
 * refundType 2 and finds the first row with a view button. The tests then view the request's
 * detail, edit its amount, and cancel it, checking the backend record that each change writes.
 */
package com.evredor.jxmall.aftersales;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evredor.backend.AfterSalesState;
import com.evredor.backend.OrderState;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.aftersales.AfterSaleAndRefundActivity;
import com.evredor.jxmall.activity.aftersales.RefundMoneyDetailActivity;
import com.evredor.jxmall.activity.aftersales.RefundMoneyServiceEditActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The after-sales list (refund tab): a request's row, its detail with the service log, editing and cancelling it. */
@RunWith(RobolectricTestRunner.class)
public class ListTest extends AppTest {

    /**
     * The backend record of the request; the app's changes show up in it directly.
     */
    JsonObject request;
    AfterSaleAndRefundActivity list;
    View row;

    @Before
    public void setUp() throws Exception {
        AfterSales.ready();
        // A type "2" request with the reason "Damaged" on a paid order for two units of p1.
        request = AfterSalesState.request(AfterSalesState.paid(OrderState.place("p1", "P1-RM", 2)), "2", "Damaged");
        list = Robolectric.buildActivity(AfterSaleAndRefundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AfterSaleAndRefundActivity.class).putExtra("refundType", 2)).setup().get();
        // Waits until the list has loaded and its first row shows the view button.
        row = AfterSales.firstRow(list, R.id.btn_look);
    }

    @Test
    public void showsTheRequestAndItsDetail() throws Exception {
        // A new request's row status reads "Awaiting review".
        assertEquals("Awaiting review", ((android.widget.TextView) row.findViewById(R.id.refund_store_status)).getText().toString());
        row.findViewById(R.id.btn_look).performClick();
        RefundMoneyDetailActivity detail = follow(list, RefundMoneyDetailActivity.class);
        waitUntil(() -> !text(detail, R.id.refund_reason).isEmpty());
        assertEquals("Damaged", text(detail, R.id.refund_reason));
        // The detail shows the request's afterServiceNo from the backend.
        assertEquals(request.get("afterServiceNo").getAsString(), text(detail, R.id.after_sales_num));
    }

    @Test
    public void editsTheRequest() throws Exception {
        // btn_center on this row opens the edit screen for the request.
        row.findViewById(R.id.btn_center).performClick();
        RefundMoneyServiceEditActivity edit = follow(list, RefundMoneyServiceEditActivity.class);
        type(edit, R.id.asrs_et_edit_money, "5");
        edit.findViewById(R.id.asrs_commit).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("申请成功！", ShadowToast.getTextOfLatestToast());
        // Submitting 5 as the amount stores "5" under "money" in the request record.
        assertEquals("5", request.get("money").getAsString());
    }

    @Test
    public void cancelsTheRequest() throws Exception {
        // btn_left asks for confirmation. Once confirmed, the record's state should become "10",
        // along with the cancel-success toast.
        row.findViewById(R.id.btn_left).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.method_two).performClick();
        waitUntil(() -> "10".equals(request.get("state").getAsString()) && "取消售后成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
