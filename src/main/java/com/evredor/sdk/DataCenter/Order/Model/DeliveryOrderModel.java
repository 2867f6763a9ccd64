/*
 * Read-only shipping data for an order: delivery id, logistics company name and phone, and the
 * waybill number in logicNo, all as text and null until filled.
 */
package com.evredor.sdk.DataCenter.Order.Model;

import java.io.Serializable;

/**
 * Shipping of an order: the logistics company and waybill number.
 */
public class DeliveryOrderModel implements Serializable {

	private String deliveryUuid;
	private String logisCompany;
	private String logisCompanyTel;
	private String logicNo;

	public String getDeliveryUuid() {
		return deliveryUuid;
	}

	public String getLogisCompany() {
		return logisCompany;
	}

	public String getLogisCompanyTel() {
		return logisCompanyTel;
	}

	public String getLogicNo() {
		return logicNo;
	}
}
