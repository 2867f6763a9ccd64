/*
 * Callback for a pay-type query that hides the loading indicator in every case. Success casts the
 * response and shows nothing. Failure toasts the generic HTTP error string, and a cached result
 * toasts the object's own message.
 */
package com.evredor.jxmall.fragment.order;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.OrderSuccessResponse;
import com.evredor.sdk.util.ToastUtils;

class PayTypeQueryCallback implements BusinessCallback {
    final PayTypeFragment fragment;

    PayTypeQueryCallback(PayTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        fragment.dismissLoading();
        // The cast throws ClassCastException if the request delivers a different MKBaseObject
        // type.
        OrderSuccessResponse response = (OrderSuccessResponse) object;
    }

    @Override
    public void onFailure() {
        fragment.dismissLoading();
        ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
    }

    @Override
    public void onCacheLoaded(MKBaseObject object) {
        fragment.dismissLoading();
        ToastUtils.show(fragment.getActivity(), object.getMessage());
    }
}
