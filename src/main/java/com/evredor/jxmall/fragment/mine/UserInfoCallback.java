/*
 * Handles the result of the user-center fetch that MineFragment.loadUserInfo starts. A non-null
 * success result is put into a Bundle under "response" and posted to the fragment's
 * messageHandler, so the view update runs on that handler's thread. The cart count is then passed
 * to the optional listener, and cache loads and failures only show a toast.
 */
package com.evredor.jxmall.fragment.mine;

import android.os.Bundle;
import android.os.Message;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.User.Model.UserCenterResponse;
import com.evredor.sdk.util.ToastUtils;

class UserInfoCallback implements BusinessCallback {
    final MineFragment fragment;
    final MineFragment.OnCartCountListener callback;

    UserInfoCallback(MineFragment fm, MineFragment.OnCartCountListener cb) {
        fragment = fm;
        callback = cb;
    }

    @Override
    public void onSuccess(MKBaseObject aResult) {
        final UserCenterResponse result = (UserCenterResponse) aResult;
        if (result != null) {
            // The message is sent before the cart-count callback fires, so the callback can run
            // before the handler has applied the response.
            Message msg = new Message();
            Bundle b= new Bundle();
            b.putSerializable("response", result);
            msg.setData(b);
            fragment.messageHandler.sendMessage(msg);
            if (callback != null) {
                // This reads getCustomerIndexInfo without a null check, in the same way
                // MineFragment.updateUserInfo does.
                callback.onCartCountChanged(result.getCustomerIndexInfo().getCartCount());
            }
        }
    }

    @Override
    public void onCacheLoaded(MKBaseObject aResult) {
        // Shows the cached result's message text as a toast and does not apply the cached data to
        // the views.
        ToastUtils.showToast(fragment.getActivity(), aResult.getMessage());
    }

    @Override
    public void onFailure() {
        // The error text comes from the fragment's resources, so this needs the fragment to still
        // be attached.
        ToastUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
    }
}
