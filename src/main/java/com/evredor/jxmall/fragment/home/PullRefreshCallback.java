/*
 * Receives the result of a pull-to-refresh reload. Like DataLoadCallback, on success with a home
 * response it updates the host activity's customer-service contact and binds the data. Every
 * outcome here also calls refreshComplete, so the pull indicator is released even when nothing is
 * bound.
 */
package com.evredor.jxmall.fragment.home;

import com.evredor.jxmall.R;
import com.evredor.sdk.Base.BaseFragmentActivity;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Sales.Model.HomeDataResponse;
import com.evredor.sdk.util.ToastUtils;

class PullRefreshCallback implements BusinessCallback {

    final HomeFragment fragment;

    PullRefreshCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MKBaseObject res) {
        if (res instanceof HomeDataResponse) {
            HomeDataResponse _res = (HomeDataResponse) res;
            ((BaseFragmentActivity) fragment.getActivity()).qq_customer_service = _res.getQq_customer_service();
            fragment.bindHomeData(_res);
        }

        fragment.hideLoading();
        // bindHomeData calls refreshComplete only when it actually binds, so this call covers a
        // non-home response or a missing adapter.
        fragment.refreshLayout.refreshComplete();
    }

    @Override
    public void onCacheLoaded(MKBaseObject res) {
        fragment.hideLoading();
        fragment.refreshLayout.refreshComplete();
        // Shows the message carried by the cached result, and only while the fragment is still
        // attached.
        if (fragment.isAdded()) {
            ToastUtils.show(fragment.getActivity(), res.getMessage());
        }

    }

    @Override
    public void onFailure() {
        if (fragment.isAdded()) {
            ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.http_error));
        }
        fragment.hideLoading();
        fragment.refreshLayout.refreshComplete();
    }
}
