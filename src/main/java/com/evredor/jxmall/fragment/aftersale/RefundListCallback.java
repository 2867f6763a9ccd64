/*
 * Handles the reply to confirming receipt of an order from the after-sale list. Each outcome hides
 * the loading indicator; success shows a fixed toast and reloads the after-sale list from page 1.
 */
package com.evredor.jxmall.fragment.aftersale;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.util.ToastUtils;

class RefundListCallback implements BusinessCallback {

    final RefundListFragment fragment;

    RefundListCallback(RefundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        fragment.hideLoading();
        ToastUtils.show(fragment.context, "收货成功");
        // Reloads from page 1 so the list reflects the server's state after the receipt
        // confirmation.
        fragment.loadAfterSales(true);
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
