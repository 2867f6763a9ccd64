package com.evredor.sdk.DataCenter.Order.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * Reply with the WeChat pay request of an order.
 */
public class OrderSuccessWechatResponse extends MKBaseResponse {

	private WeixinPayParams signOrderInfo;

	public WeixinPayParams getSignOrderInfo() {
		return signOrderInfo;
	}
}
