package com.evredor.sdk.DataCenter.Order.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * Reply with the reasons for cancelling an order, separated by ';'.
 */
public class OrderCancelResponse extends MKBaseResponse {

	private String cancelRespons;

	public String getCancelRespons() {
		return cancelRespons;
	}
}
