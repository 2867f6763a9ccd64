/*
 * Receives the upload outcome posted by ExchangeUploadCallback. With error "0" and a non-empty
 * name array, it stores the names on activity.saveModel and submits the form once tag reaches the
 * number of selected pictures. Any other outcome shows a failure toast and hides the loading
 * indicator.
 */
package com.evredor.jxmall.activity.aftersales;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evredor.sdk.util.ToastUtils;

// Handler for exchange photo upload results.
class ExchangeUploadHandler extends Handler {

    final ApplyForExchangeActivity activity;

    ExchangeUploadHandler(ApplyForExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        Bundle bundle = msg.getData();
        if(bundle != null && bundle.getString("error").equals("0")){
            String[] imgNames = bundle.getStringArray("imgNames");
            int tag = bundle.getInt("tag");
            if (imgNames != null && imgNames.length > 0) {

                activity.saveModel.setImgName(imgNames);
                // 最后一次handler
                if (tag >= activity.chooseView.getSelImageList().size()) {

                    // Example: 3 selected pictures with 3 non-empty names give tag 3, so the form
                    // is submitted. One empty name gives tag 2, so the names are saved but nothing
                    // is submitted.
                    activity.submitForm();

                }

            }

        }else{
            ToastUtils.show(activity.context, "上传失败");
            activity.hideLoading();
        }

        super.handleMessage(msg);

    }

}
