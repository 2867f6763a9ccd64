/*
 * Takes a sign-order response from the server and passes its sign-order info to startAlipayPay.
 * Failures show the generic HTTP error string, and a cached result shows the object's own message.
 * Every path first hides the loading indicator.
 */
package com.evredor.jxmall.fragment.order;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.OrderSuccessResponse;
import com.evredor.sdk.util.ToastUtils;

class SignOrderCallback implements BusinessCallback {
    final PayTypeFragment fragment;

    SignOrderCallback(PayTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject object) {
        fragment.dismissLoading();
        OrderSuccessResponse response = (OrderSuccessResponse)object;
        // The response is cast to OrderSuccessResponse, and another type would throw
        // ClassCastException before the payment starts.
        fragment.startAlipayPay(response.getSignOrderInfo());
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
