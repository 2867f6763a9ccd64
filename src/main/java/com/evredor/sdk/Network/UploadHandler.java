/*
 * Handler that runs on the looper of the thread that created NetworkClient and turns upload result
 * messages into calls on owner.uploadCallback. Error "0" delivers the parsed UploadImageResponse
 * through onSuccess; any other value calls onFailure.
 */
package com.evredor.sdk.Network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evredor.sdk.DataCenter.User.Image.UploadImageResponse;

class UploadHandler extends Handler {
    final NetworkClient owner;
    UploadHandler(NetworkClient owner)
    {
        this.owner = owner;
    }
    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        if (data != null) {
            if (data.getString("error").equals("0")) {
                // The response is read back under the "data" key, where uploadImages stored it as
                // a Serializable.
                UploadImageResponse response = (UploadImageResponse) data.get("data");
                owner.uploadCallback.onSuccess(response);
            } else {
                owner.uploadCallback.onFailure();
            }
        }
    }
}
