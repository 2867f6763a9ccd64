package com.evredor.sdk.DataCenter.Order.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * Reply with the pay data of an order.
 */
public class AllinpayDataResponse extends MKBaseResponse {

	private String payData;

	public String getPayData() {
		return payData;
	}
}
