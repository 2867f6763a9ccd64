/*
 * Handles the result of the commit-order request for OrderActivity. On success it stores the
 * response on the activity, shows the order total and a derived discount, then passes the chosen
 * address and cart list to the activity's adapter and redraws it. A cache result or a failure only
 * hides the loading indicator and shows a toast.
 */
package com.evredor.jxmall.activity.order;

import com.evredor.jxmall.R;
import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseObject;
import com.evredor.sdk.DataCenter.Order.Model.CommitOrderModelResponse;
import com.evredor.sdk.util.ToastUtils;

import java.math.BigDecimal;

/**
 * Callback for the commit order request; fills in totals, address and cart.
 */
class CommitOrderCallback implements BusinessCallback {

	CommitOrderCallback(OrderActivity a) {
		activity = a;
	}

	final OrderActivity activity;

	@Override
	public void onSuccess(MKBaseObject info) {
		activity.hideLoading();
		// Stored on the activity so later callbacks, such as the payment ones, can read the order
		// total from it.
		activity.commitResponse = (CommitOrderModelResponse) info;
		activity.sumPayValue.setText(""
				+ activity.commitResponse.getOrderTotalMoney());
		BigDecimal productTotal = new BigDecimal(activity.commitResponse
				.getProductTotalMoney());
		BigDecimal pay = new BigDecimal(
				activity.commitResponse.getOrderTotalMoney());
		BigDecimal totalAffix = new BigDecimal(
				activity.commitResponse.getTotalAffix());
		// The discount is product total plus affix minus the amount to pay. For example, 100 + 10
		// - 95 gives 15, which doubleValue shows as 15.0.
		BigDecimal totalCoupon = productTotal.add(totalAffix).subtract(pay);
		double totalafter = totalCoupon.doubleValue();

		activity.totalCouponValue.setText("" + String.valueOf(totalafter)
				+ ")");

		activity.consignee = activity.commitResponse.getChoosedAddress();
		// The consignee and carts are handed to the adapter before notifyDataSetChanged so that
		// the redraw shows the new address and items.
		activity.adapter.setConsignee(activity.consignee);
		activity.adapter.setCarts(activity.commitResponse
				.getCartManagerList());
		activity.adapter.notifyDataSetChanged();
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
