/*
 * Turns the result of an evidence image upload for RefundMoneyServiceEditActivity into a Message
 * for the activity's handler. On success it merges the names of images already attached with the
 * non-empty names returned by the upload. It sends them with error "0" and the number of new names
 * under "tag". The cache and failure outcomes send only error "1". A success whose picture array
 * is null or empty sends no message at all.
 */
package com.evredor.jxmall.activity.aftersales;

import android.os.Bundle;
import android.os.Message;

import java.util.Arrays;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.Image.UploadImageResponse;
import com.evredor.sdk.util.Logger;

/**
 * 上传图片凭证回调
 */
class PublishImagesCallback implements BusinessCallback {

    final RefundMoneyServiceEditActivity activity;

    PublishImagesCallback(RefundMoneyServiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        activity.hideLoading();
        UploadImageResponse mkBaseObject = (UploadImageResponse) response;
        Logger.infoWithTag("publish response success =", mkBaseObject.toString());

        if (mkBaseObject.toString() != null && mkBaseObject.toString().length() > 0){

            if (mkBaseObject.getPics() != null && mkBaseObject.getPics().length > 0){
                int j = 0;
                // The array is sized for the case where every returned picture has a name, and is
                // trimmed once the real count is known.
                String[] imgNames = new String[mkBaseObject.getPics().length + activity.evidenceChooseView.getImageCount()];
                Bundle bundle = new Bundle();
                //判断之前是否已存在图片，如果存在，则拼接之前的图片
                for (int i = 0; i < activity.evidenceChooseView.getImageCount(); i++) {
                    imgNames[i] = activity.evidenceChooseView.getImgNames()[i];
                }
                // Returned entries with a null or empty name are skipped; j counts only the kept
                // ones, so the filled part of the array has no gaps.
                for (int k = 0; k < mkBaseObject.getPics().length; k++) {
                    if (mkBaseObject.getPics()[k].getImgName() != null && mkBaseObject.getPics()[k].getImgName().length() > 0){
                        imgNames[activity.evidenceChooseView.getImageCount() + j] = mkBaseObject.getPics()[k].getImgName();
                        j++;
                    }
                }
                // For example, 1 existing image and 3 returned pictures, one of them unnamed, give
                // an array of 4 trimmed to 1 + 2 = 3.
                imgNames = Arrays.copyOf(imgNames, activity.evidenceChooseView.getImageCount() + j);
                bundle.putInt("tag", j);
                bundle.putStringArray("imgNames", imgNames);

                Message msg = new Message();
                bundle.putString("error", "0");
                msg.setData(bundle);
                // The handler receives the result on its own looper's thread rather than in this
                // callback.
                activity.handler.sendMessage(msg);

            }//判断图片数组不为空结束

        }//判断返回字符串不为空结束
    }

    @Override
    public void onCacheLoaded(MKBaseObject mkResponse) {
        activity.hideLoading();
        Logger.infoWithTag("publish response failed =", "失败");

        Message msg = new Message();
        Bundle bundle = new Bundle();
        // Error "1" with no image data tells the handler that the upload did not succeed.
        bundle.putString("error", "1");
        msg.setData(bundle);
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        Logger.infoWithTag("publish response failed =", "失败");

        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("error", "1");
        msg.setData(bundle);
        activity.handler.sendMessage(msg);
    }
}
