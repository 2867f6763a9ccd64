/*
 * Collects upload results on the main thread and starts the final submission. A success message
 * becomes a JSON object that maps each image name to its path, which is stored on the matching
 * comment entry. The names are also recorded in uploadedImages under the entry's order detail
 * uuid. When uploadedImages has as many keys as there are comment entries, the comments are
 * submitted, and a failure message shows a toast and hides the loading indicator instead.
 */
package com.evredor.jxmall.activity.comment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evredor.sdk.DataCenter.Item.CommentModel.PublishCommentModel;
import com.evredor.sdk.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UploadResultHandler extends Handler {
    final PublishCommentActivity activity;

    UploadResultHandler(PublishCommentActivity activity) {
        this.activity = activity;
    }

    /**
     * Messages come from UploadCallback, which sets the error key in every message it sends.
     */
    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        if(data != null && data.getString("error").equals("0")){
            int position = data.getInt("position");
            String names = data.getString("names");
            String paths = data.getString("paths");

            // Names and paths were joined in the same order, so index i of each array belongs to
            // one picture: "n1,n2" and "p1,p2" give {n1: p1, n2: p2}.
            String[] namesArr = names.split(",");
            String[] pathsArr = paths.split(",");

            JSONObject jsonImages = new JSONObject();
            if(namesArr != null && namesArr.length > 0){
                for(int i = 0; i < namesArr.length; i++){
                    String name = namesArr[i];
                    String path = pathsArr[i];
                    try {
                        jsonImages.put(name, path);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // position is the adapter row index that UploadImagesRunnable passed to the upload.
            PublishCommentModel commentModel = activity.adapter.getComments().get(position);
            commentModel.setJsonObjectImage(jsonImages);

            activity.adapter.getComments().set(position, commentModel);
            // Keys are order detail uuids, so the count below reaches the number of entries only
            // if each entry has its own uuid.
            activity.uploadedImages.put(commentModel.getOrderDetailUuid(), names);
            // Example: three entries, one without pictures recorded before uploading and two
            // uploads; the second upload result to arrive raises the size to 3 and triggers the
            // submission.
            if(activity.uploadedImages.size() == activity.adapter.getComments().size()){
                activity.submitComment();
            }
        }else{
            ToastUtils.show(activity, "上传失败");
            activity.hideLoading();
        }

        super.handleMessage(msg);
    }
}
