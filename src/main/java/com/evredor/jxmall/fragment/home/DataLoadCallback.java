/*
 * Receives the result of the home fragment's first home-page load. On success with a home
 * response, it stores the customer-service contact on the host activity and passes the response to
 * the fragment to bind. On a cache result or a failure, it shows a toast while the fragment is
 * attached. Every path ends with hideLoading.
 */
package com.evredor.jxmall.fragment.home;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Sales.Model.HomeDataResponse;
import com.evredor.sdk.util.ToastUtils;

class DataLoadCallback implements BusinessCallback {

    final HomeFragment fragment;

    DataLoadCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject res) {
        fragment.hideLoading();
        if (res instanceof HomeDataResponse) {
            HomeDataResponse _res = (HomeDataResponse) res;
            ((BaseFragmentActivity) fragment.getActivity()).qq_customer_service = _res.getQq_customer_service();
            fragment.bindHomeData(_res);
        }
        fragment.hideLoading();
    }

    @Override
    public void onCacheLoaded(MKBaseObject res) {
        // isAdded guards the toast, because getActivity returns null once the fragment is
        // detached.
        if (fragment.isAdded()) {
            ToastUtils.show(fragment.getActivity(), res.getMessage());
        }
        fragment.hideLoading();
    }

    @Override
    public void onFailure() {
        if (fragment.isAdded()) {
            ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
        }
        fragment.hideLoading();
    }
}
