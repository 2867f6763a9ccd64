/*
 * Reacts to the result of revoking one complaint. Each outcome hides the loading indicator; only
 * success shows a fixed toast and reloads the complaints from page 1.
 */
package com.evredor.jxmall.fragment.aftersale;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class RevokeComplaintCallback implements BusinessCallback{

    final RefundListFragment fragment;

    RevokeComplaintCallback(RefundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        fragment.hideLoading();
        ToastUtils.show(fragment.context, "撤销投诉成功");
        // A refresh load resets pageIndex to 1 and rebuilds complaintList from the server's reply.
        fragment.loadComplaints(true);
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        fragment.hideLoading();
        ToastUtils.show(fragment.context, object.getMessage());
    }

    @Override
    public void onFailure() {
        fragment.hideLoading();
        // getResources needs an attached fragment, so the error toast is skipped after detach.
        if (fragment.isAdded()) {
            ToastUtils.show(fragment.context, fragment.getResources().getString(R.string.http_error));
        }
    }
}
