/*
 * The order head without its lines: ids, time, status name and state, comment state, money, note,
 * store and buyer id. Every field is text with a getter only, so state and commentState must be
 * compared as strings.
 */
package com.evredor.sdk.DataCenter.Order.Model;

import java.io.Serializable;

/**
 * The order itself (without its lines): number, state, money, store and buyer.
 */
public class OrderMainModel implements Serializable {

	private String uuid;
	private String orderId;
	private String orderTime;
	private String orderStatusName;
	private String state;
	private String commentState;
	/**
	 * Paid money, total money and affixation are separate unparsed amounts; no field is derived
	 * from the others.
	 */
	private String payMoney;
	private String totalMoney;
	private String affixation;
	private String note;
	private String storeUuid;
	private String storeName;
	private String customerUuid;

	public String getUuid() {
		return uuid;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getOrderStatusName() {
		return orderStatusName;
	}

	public String getState() {
		return state;
	}

	public String getCommentState() {
		return commentState;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public String getTotalMoney() {
		return totalMoney;
	}

	public String getAffixation() {
		return affixation;
	}

	public String getNote() {
		return note;
	}

	public String getStoreUuid() {
		return storeUuid;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getCustomerUuid() {
		return customerUuid;
	}
}
