/*
 * Receives the address list reply, copies it into the manager's adapter and switches between the
 * list and the empty layout. Cached or failed replies only hide loading and show a toast.
 */
package com.evredor.jxmall.activity.address;

import android.view.View;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Consignee.Model.ConsigneeModel;
import com.evredor.sdk.DataCenter.Consignee.Model.ConsigneeResponse;
import com.evredor.sdk.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fills the manager's list with the saved addresses, or shows the empty layout when there are none.
 */
class ConsigneeListCallback implements BusinessCallback {
	private final ConsigneeManagerActivity activity;

	ConsigneeListCallback(ConsigneeManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(MKBaseObject mkObject) {
		activity.hideLoading();
		ConsigneeModel[] models = ((ConsigneeResponse) mkObject).getCustomerAddress();
		// A null array becomes an empty list. Otherwise the array is copied into an ArrayList,
		// which, unlike Arrays.asList on its own, can grow or shrink.
		List<ConsigneeModel> list = models == null ? new ArrayList<ConsigneeModel>() : new ArrayList<>(Arrays.asList(models));
		activity.addressAdapter.setAddresses(list);
		activity.addressAdapter.notifyDataSetChanged();
		// Exactly one of the two views is visible. With zero addresses the empty layout shows and
		// the list is gone; with one or more it is the reverse.
		activity.emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
		activity.addressList.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onCacheLoaded(MKBaseObject mkObject) {
		activity.hideLoading();
		ToastUtils.show(activity, mkObject.getMessage());
	}

	@Override
	public void onFailure() {
		activity.hideLoading();
		ToastUtils.show(activity, activity.getResources().getString(R.string.http_error));
	}
}
