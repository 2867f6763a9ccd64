package com.evredor.sdk.DataCenter.Order.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * Reply to saving an order: the order to pay and its signed pay data.
 */
public class OrderSuccessResponse extends MKBaseResponse {

	private String payOrderId;
	private String signOrderInfo;
	private String orderPrice;

	public String getPayOrderId() {
		return payOrderId;
	}

	public String getSignOrderInfo() {
		return signOrderInfo;
	}

	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}
}
