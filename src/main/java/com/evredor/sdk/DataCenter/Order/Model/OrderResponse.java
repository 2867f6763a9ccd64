/*
 * Base reply holding one page of OrderModel entries; the array is null if the reply was not filled
 * with one.
 */
package com.evredor.sdk.DataCenter.Order.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * One page of orders.
 */
public class OrderResponse extends MKBaseResponse {

	private OrderModel[] orderList;

	public OrderModel[] getOrderList() {
		return orderList;
	}
}
