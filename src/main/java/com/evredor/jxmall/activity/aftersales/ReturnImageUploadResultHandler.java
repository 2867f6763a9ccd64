/*
 * Finishes the return flow after an image upload. When "error" is "0", it stores the merged names
 * on afterSaleModel. Once enough new names have arrived, it updates or submits the after-sale.
 * Otherwise it shows an upload-failed toast and hides the loading view.
 */
package com.evredor.jxmall.activity.aftersales;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evredor.sdk.util.ToastUtils;

class ReturnImageUploadResultHandler extends Handler {
    final SalesReturnServiceEditActivity activity;

    ReturnImageUploadResultHandler(SalesReturnServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        if (bundle != null && bundle.getString("error").equals("0")) {
            String[] names = bundle.getStringArray("imgNames");
            int i = bundle.getInt("tag");
            if (names != null && names.length > 0) {
                activity.afterSaleModel.setImgName(names);
            }
            // Proceeds only when the number of kept returned names is at least the number of
            // selected pictures; editMethod 1 updates, and any other value submits.
            if (i >= activity.pictureChooseView.getSelImageList().size()) {
                if (activity.editMethod == 1) {
                    activity.updateAfterSale();
                } else {
                    activity.submitAfterSale();
                }
            }
        } else {
            ToastUtils.show(activity.context, "上传失败");
            activity.hideLoading();
        }
        super.handleMessage(msg);
    }
}
