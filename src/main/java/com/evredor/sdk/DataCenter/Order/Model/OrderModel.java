/*
 * One order in a list page, carrying head fields similar to OrderMainModel's plus orderGroupUuid,
 * together with its own lines and discounts; every field is read-only text or an array.
 */
package com.evredor.sdk.DataCenter.Order.Model;

import java.io.Serializable;

/**
 * One order in the order list.
 */
public class OrderModel implements Serializable {

	private String uuid;
	private String orderId;
	private String orderGroupUuid;
	private String orderStatusName;
	private String state;
	private String commentState;
	private String payMoney;
	private String affixation;
	private String storeUuid;
	private String storeName;
	/**
	 * Lines are DetailList, which is OrderDetailModel under another name, so code written for
	 * order detail lines works on these too.
	 */
	private DetailList[] detailList;
	/**
	 * Despite the singular name, this holds an array of discounts.
	 */
	private DiscountModel[] discountModel;

	public String getUuid() {
		return uuid;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderGroupUuid() {
		return orderGroupUuid;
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

	public String getAffixation() {
		return affixation;
	}

	public String getStoreUuid() {
		return storeUuid;
	}

	public String getStoreName() {
		return storeName;
	}

	public DetailList[] getDetailList() {
		return detailList;
	}

	public DiscountModel[] getDiscountModel() {
		return discountModel;
	}
}
