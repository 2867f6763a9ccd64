/*
 * Validates the deliver-goods form and starts its submission when the button is clicked. It copies
 * the three inputs into DeliverGoodsActivity fields and requires a logistics company and a waybill
 * number. It then runs the activity's upload task on a new thread when pictures are selected, or
 * calls submitDelivery directly.
 */
package com.evredor.jxmall.activity.aftersales;

import android.text.TextUtils;
import android.view.View;

import com.evredor.sdk.util.ToastUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

// Click listener for the deliver-goods submit button.
// 提交
class DeliverGoodsSubmitClickListener implements View.OnClickListener {

    final DeliverGoodsActivity activity;

    DeliverGoodsSubmitClickListener(DeliverGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // All spaces are removed, not just trimmed, so "AB 12 34" becomes "AB1234"; the remarks
        // below are only trimmed.
        activity.logisticsName = activity.logisticsInput.getText().toString().replaceAll(" ", "");

        activity.waybillNo = activity.waybillInput.getText().toString().replaceAll(" ", "");

        activity.remarks = activity.remarksInput.getText().toString().trim();

        if (TextUtils.isEmpty(activity.logisticsName)) {

            activity.logisticsInput.requestFocus();
            ToastUtils.show(activity, "请填写物流公司");
            return;

        }

        if (TextUtils.isEmpty(activity.waybillNo)) {

            activity.waybillInput.requestFocus();
            ToastUtils.show(activity, "请填写运单号码");
            return;

        }

        // 如果有图片,上传图片
        ArrayList<ImageItem> images = activity.pictureChooser.getSelImageList();
        // A null or empty selection goes straight to submitDelivery, and no loading indicator is
        // shown here.
        if (images != null && images.size() > 0) {

            activity.showLoading(false);

            new Thread(activity.uploadTask).start();


        } else { // 没有图片,直接提交

            activity.submitDelivery();

        }

    }

}
