/*
 * Receives the result of ConsigneeApi.addAddress for ConsigneeEditActivity. On success it stores
 * the returned id on the activity's consigneeModel, hides loading, shows a saved toast, sets
 * RESULT_UPDATED and finishes. When the edit screen was opened from an order, the result Intent
 * also carries the saved consignee under EXTRA_CONSIGNEE. onCacheLoaded and onFailure only hide
 * loading and show a message, and leave the form open.
 */
package com.evredor.jxmall.activity.address;

import android.content.Intent;

import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.order.OrderActivity;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Consignee.Model.NewConsigneeResponse;
import com.evredor.sdk.util.ToastUtils;

class AddConsigneeCallback implements BusinessCallback {
	private final ConsigneeEditActivity activity;

	AddConsigneeCallback(ConsigneeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(MKBaseObject mkObject) {
		NewConsigneeResponse response = (NewConsigneeResponse)mkObject;
		// The uuid comes from getCustomerAddress in the response, and it is stored on the shared
		// model that the caller receives.
		activity.consigneeModel.setUuid(response.getCustomerAddress());
		activity.hideLoading();
		ToastUtils.show(activity, "保存成功");
		if(activity.enterType == ConsigneeManagerActivity.ENTER_TYPE_ORDER) {
			Intent intent = new Intent(activity, OrderActivity.class);
			intent.putExtra(ConsigneeManagerActivity.EXTRA_CONSIGNEE, activity.consigneeModel);
			activity.setResult(ConsigneeManagerActivity.RESULT_UPDATED, intent);
		}else{
			Intent intent = new Intent(activity,	ConsigneeManagerActivity.class);
			activity.setResult(ConsigneeManagerActivity.RESULT_UPDATED, intent);
		}
		activity.finish();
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
