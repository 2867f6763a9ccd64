/*
 * Base reply carrying one DeliveryOrderModel, which is null if the reply was not filled with one.
 */
package com.evredor.sdk.DataCenter.Order.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * Reply with an order's shipping.
 */
public class DeliveryResponse extends MKBaseResponse {

	private DeliveryOrderModel delivery;

	public DeliveryOrderModel getDelivery() {
		return delivery;
	}
}
