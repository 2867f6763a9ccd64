/*
 * Turns the result of an exchange picture upload into a message for activity.uploadHandler. On
 * success it builds one name array holding the names chooseView already keeps, followed by the
 * newly uploaded names. It counts the non-empty new names in tag and sends both with error "0";
 * the cache and failure paths send error "1". Loading is hidden in every path before the message
 * is posted.
 */
package com.evredor.jxmall.activity.aftersales;

import android.os.Bundle;
import android.os.Message;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.Image.UploadImageResponse;
import com.evredor.sdk.util.Logger;

// Batch-exchange photo upload callback.
class ExchangeUploadCallback implements BusinessCallback {

    final ApplyForExchangeActivity activity;

    ExchangeUploadCallback(ApplyForExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject response) {

        activity.hideLoading();

        UploadImageResponse result = (UploadImageResponse) response;
        Logger.infoWithTag("publish response success =", result.toString());
        // If the reply lists no pictures, no message is sent at all, so the handler neither
        // submits nor reports a failure.
        if(result.toString() != null && result.toString().length() > 0
                && result.getPics() != null && result.getPics().length > 0){

            // Example: 1 kept name and 2 uploaded pictures give a length of 3, with index 0 copied
            // from getImgNames() and indexes 1 and 2 filled from getPics()[0] and getPics()[1].
            String[] imgNames = new String[result.getPics().length + activity.chooseView.getImageCount()];
            int tag = 0;
            Bundle bundle = new Bundle();

            // 保留原有的图片地址
            for (int i = 0; i < activity.chooseView.getImageCount(); i++) {

                imgNames[i] = activity.chooseView.getImgNames()[i];

            }

            // tag advances only on a non-empty name and is the count sent to the handler; the read
            // index into getPics() follows i. A slot skipped for an empty name stays null.
            for (int i = activity.chooseView.getImageCount();
                 i < (result.getPics().length + activity.chooseView.getImageCount()); i ++ ){

                int p = i - activity.chooseView.getImageCount();
                if (result.getPics()[p].getImgName() != null
                        && result.getPics()[p].getImgName().length() > 0) {

                    imgNames[i] = result.getPics()[p].getImgName();

                    tag++;

                }

            }


            bundle.putInt("tag", tag);
            bundle.putStringArray("imgNames", imgNames);

            Message msg = new Message();
            // The error flag goes into the same bundle before setData, so the handler reads it
            // alongside tag and imgNames.
            bundle.putString("error", "0");

            msg.setData(bundle);
            activity.uploadHandler.sendMessage(msg);

        }

    }

    @Override
    public void onCacheLoaded(MKBaseObject response) {

        activity.hideLoading();
        Logger.infoWithTag("publish response failed =", "失败");

        Message msg = new Message();
        Bundle bundle = new Bundle();
        // Only the error key is set, so the handler takes its failure branch.
        bundle.putString("error", "1");
        msg.setData(bundle);
        activity.uploadHandler.sendMessage(msg);

    }

    @Override
    public void onFailure() {

        activity.hideLoading();
        Logger.infoWithTag("publish response failed =", "失败");

        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("error", "1");
        msg.setData(bundle);
        activity.uploadHandler.sendMessage(msg);

    }

}
