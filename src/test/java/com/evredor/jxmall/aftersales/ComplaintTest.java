/*
 * Files a complaint about the item of a received order, first failing the phone check and then
 * passing it with a picture attached. It checks the backend record's link to the order line and
 * its image. It then opens the after-sales list, where the complaint row shows only its view,
 * revoke and delete buttons, and views, revokes and deletes the complaint. Each later step waits
 * on backend state or on a row showing the needed button.
 */
package com.evredor.jxmall.aftersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evredor.backend.AfterSalesState;
import com.evredor.backend.OrderState;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.aftersales.AfterSaleAndRefundActivity;
import com.evredor.jxmall.activity.aftersales.ApplyForComplaintActivity;
import com.evredor.jxmall.activity.aftersales.ComplaintActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Complaining about an order item, then viewing (its row shows no after-sales buttons), revoking and deleting the complaint. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest extends AppTest {

    @Test
    public void filesViewsRevokesAndDeletesAComplaint() throws Exception {
        AfterSales.ready();
        // One unit is ordered and marked received. RequestTest.forItem builds the form's intent
        // for that order's item.
        JsonObject order = OrderState.received(OrderState.place("p1", "P1-RM", 1));
        ApplyForComplaintActivity form = Robolectric.buildActivity(ApplyForComplaintActivity.class,
                RequestTest.forItem(ApplyForComplaintActivity.class, order)).setup().get();
        type(form, R.id.edt_complaint_name, "Ann");
        // "12345" fails the phone check locally, so nothing is submitted until a valid number is
        // typed.
        type(form, R.id.edt_complaint_phone, "12345");
        type(form, R.id.edt_complaint_reason, "Rude");
        form.findViewById(R.id.btn_complaint_commit).performClick();
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edt_complaint_phone, "13800000001");
        // One picture is attached, which the backend record later holds as "image1".
        AfterSales.pickPicture(form);
        form.findViewById(R.id.btn_complaint_commit).performClick();
        waitUntil(() -> !AfterSalesState.complaints().isEmpty());
        JsonObject complaint = AfterSalesState.complaints().get(0);
        // The complaint points at the order line's uuid, not at the order itself.
        assertEquals(AfterSalesState.line(order).get("uuid").getAsString(), complaint.get("orderDetailUuid").getAsString());
        assertTrue(complaint.has("image1"));

        waitUntil(form::isFinishing);
        AfterSaleAndRefundActivity list = follow(form, AfterSaleAndRefundActivity.class);
        View row = AfterSales.firstRow(list, R.id.btn_look);
        // None of the after-sales action buttons show on a complaint row.
        for (int afterSale : new int[] {R.id.btn_left, R.id.btn_center, R.id.btn_right, R.id.btn_red, R.id.btn_confirm}) {
            assertEquals(View.GONE, row.findViewById(afterSale).getVisibility());
        }
        row.findViewById(R.id.btn_look).performClick();
        ComplaintActivity view = follow(list, ComplaintActivity.class);
        waitUntil(() -> !text(view, R.id.txt_complaint_reason).isEmpty());
        assertEquals("Rude", text(view, R.id.txt_complaint_reason));

        // Rows are looked up again before each action, waiting until one shows the needed button.
        // Revoking is confirmed through the dialog's method_two choice.
        AfterSales.firstRow(list, R.id.btn_undo).findViewById(R.id.btn_undo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.method_two).performClick();
        // The test expects a revoked complaint's state to be "2" in the backend record.
        waitUntil(() -> "2".equals(complaint.get("state").getAsString()));
        AfterSales.firstRow(list, R.id.btn_delete).findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.method_two).performClick();
        // Deleting removes the record from AfterSalesState.complaints().
        waitUntil(() -> AfterSalesState.complaints().isEmpty());
    }
}
