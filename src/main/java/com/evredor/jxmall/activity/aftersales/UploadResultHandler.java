/*
 * Handles upload result messages for the delivery screen. When the error flag is "0" and names are
 * present, it stores them in serviceTypeArgs and calls submitDelivery if there are at least as
 * many names as selected images. Any other error value shows a toast and hides the loading
 * indicator.
 */
package com.evredor.jxmall.activity.aftersales;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evredor.sdk.util.ToastUtils;

class UploadResultHandler extends Handler {

    final DeliverGoodsActivity activity;

    UploadResultHandler(DeliverGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        if (bundle != null && bundle.getString("error").equals("0")) {
            String[] imgNames = bundle.getStringArray("imgNames");
            if (imgNames != null && imgNames.length > 0) {
                activity.serviceTypeArgs = imgNames;
                // For example, three names for two selected images submits, while one name for two
                // images stores the names and does nothing more.
                if (imgNames.length >= activity.pictureChooser.getSelImageList().size()) {
                    activity.submitDelivery();
                }
            }
        } else {
            ToastUtils.show(activity, "");
            activity.hideLoading();
        }
        super.handleMessage(msg);
    }

}
