/*
 * Receives the result of one image upload for one comment row and forwards it to the activity's
 * upload handler as a Message. On success the returned image names and paths are joined into two
 * comma-separated strings and sent with the row position and error "0". Cached and failed results
 * hide the loading indicator and send only error "1".
 */
package com.evredor.jxmall.activity.comment;

import android.os.Bundle;
import android.os.Message;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.Image.UploadImageResponse;
import com.evredor.sdk.util.Logger;

class UploadCallback implements BusinessCallback {
    final PublishCommentActivity activity;
    /**
     * Index in the adapter's comment list of the row this upload belongs to.
     */
    final int position;

    UploadCallback(PublishCommentActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(MKBaseObject response) {
        UploadImageResponse rsp = (UploadImageResponse) response;
        Logger.infoWithTag("publish response success =", rsp.toString());

        // Both stay empty when the response has no pictures, and are still sent as a success.
        String names = "", paths = "";
        if (rsp != null) {
            if (rsp.getPics() != null && rsp.getPics().length > 0) {
                StringBuffer nameBuffer = new StringBuffer("");
                StringBuffer pathBuffer = new StringBuffer("");
                for (int i = 0; i < rsp.getPics().length; i++) {
                    String name = rsp.getPics()[i].getImgName();
                    String path = rsp.getPics()[i].getImgPath();
                    // Commas go only between entries: pictures (n1, p1) and (n2, p2) give "n1,n2"
                    // and "p1,p2", so UploadResultHandler can split both strings and pair them by
                    // index.
                    if (i == 0) {
                        nameBuffer.append(name);
                        pathBuffer.append(path);
                    } else {
                        nameBuffer.append(",");
                        nameBuffer.append(name);
                        pathBuffer.append(",");
                        pathBuffer.append(path);
                    }
                }
                names = nameBuffer.toString();
                paths = pathBuffer.toString();
            }

            // The Message goes to uploadHandler, which handles it on the main thread rather than
            // on the thread that runs this callback.
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("names", names);
            data.putString("paths", paths);
            data.putString("error", "0");
            // Without the position the handler could not tell which row these images belong to.
            data.putInt("position", position);
            msg.setData(data);

            activity.uploadHandler.sendMessage(msg);
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject obj) {
        activity.hideLoading();
        Logger.infoWithTag("publish response failed =", "失败");

        Message msg = new Message();
        Bundle data = new Bundle();
        // No position is sent, because the handler's failure branch does not use one.
        data.putString("error", "1");
        msg.setData(data);

        activity.uploadHandler.sendMessage(msg);
    }

    @Override
    public void onFailure() {
        activity.hideLoading();
        Logger.infoWithTag("publish response failed =", "失败");
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("error", "1");
        msg.setData(data);
        activity.uploadHandler.sendMessage(msg);
    }
}
