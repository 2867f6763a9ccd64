/*
 * Reports the delivery screen's image upload outcome to the activity's uploadHandler as a Message
 * whose Bundle carries an "error" flag. Every callback first hides the loading indicator. On
 * success, each returned picture's image name is copied into an array and sent with error "0". A
 * failure or a cache load sends error "1". A success whose response text is empty, or that has no
 * pictures, sends no message at all.
 */
package com.evredor.jxmall.activity.aftersales;

import android.os.Bundle;
import android.os.Message;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.Image.UploadImageResponse;
import com.evredor.sdk.util.Logger;

class UploadCallback implements BusinessCallback {

    final DeliverGoodsActivity activity;

    UploadCallback(DeliverGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        activity.hideLoading();
        UploadImageResponse submitResponse = (UploadImageResponse) response;
        Logger.infoWithTag("publish response success =", submitResponse.toString());

        if (submitResponse.toString() != null && submitResponse.toString().length() > 0) {
            if (submitResponse.getPics() != null && submitResponse.getPics().length > 0) {
                // The array has the same length as pics, and entries whose name is null or empty
                // stay null: three pics with an empty middle name give {a, null, c}.
                String[] imgNames = new String[submitResponse.getPics().length];
                Bundle data = new Bundle();
                for (int n = 0; n < submitResponse.getPics().length; n++) {
                    if (submitResponse.getPics()[n].getImgName() != null && submitResponse.getPics()[n].getImgName().length() > 0) {
                        imgNames[n] = submitResponse.getPics()[n].getImgName();
                    }
                }
                data.putStringArray("imgNames", imgNames);
                // A new Message is built on every path, and the receiving handler reads only its
                // Bundle.
                Message msg = new Message();
                data.putString("error", "0");
                msg.setData(data);
                activity.uploadHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject response) {
        activity.hideLoading();
        Logger.infoWithTag("publish response failed =", "");
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("error", "1");
        msg.setData(data);
        activity.uploadHandler.sendMessage(msg);
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        Logger.infoWithTag("publish response failed =", "");
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("error", "1");
        msg.setData(data);
        activity.uploadHandler.sendMessage(msg);
    }

}
