/*
 * Handles the place-order result in the same way as PaymentSuccessCallback. On success it opens
 * GoPayActivity carrying the total, the signed order info and the pay order id. A cache result or
 * a failure hides loading and shows a toast.
 */
package com.evredor.jxmall.activity.order;

import android.content.Intent;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.OrderSuccessResponse;
import com.evredor.sdk.util.ToastUtils;

/**
 * Callback that opens the payment screen once the order has been placed.
 */
class PaymentSuccessRetryCallback implements BusinessCallback {

	PaymentSuccessRetryCallback(OrderActivity a) {
		activity = a;
	}

	final OrderActivity activity;

	@Override
	public void onSuccess(MKBaseObject info) {
		activity.hideLoading();
		OrderSuccessResponse orderinfo = (OrderSuccessResponse) info;
		// This depends on activity.commitResponse already holding a successful commit-order
		// response.
		orderinfo.setOrderPrice(activity.commitResponse.getOrderTotalMoney());
		Intent intent = new Intent(activity, GoPayActivity.class);
		intent.putExtra("total", activity.commitResponse.getOrderTotalMoney());
		intent.putExtra("pay_info", orderinfo.getSignOrderInfo());
		intent.putExtra("orderId", orderinfo.getPayOrderId());
		activity.startActivity(intent);
	}

	@Override
	public void onCacheLoaded(MKBaseObject info) {
		activity.hideLoading();
		ToastUtils.show(activity,
				info.getMessage());
	}

	@Override
	public void onFailure() {
		activity.hideLoading();
		ToastUtils.show(activity,activity.getResources().getString(R.string.http_error));
	}

}
