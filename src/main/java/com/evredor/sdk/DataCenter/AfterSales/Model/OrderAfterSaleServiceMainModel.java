/*
 * Carries one after-sale application as read back: the ids of the application, order, store and
 * customer, the customer's contact details, the kinds of service and return, the reason, amount
 * and status, evidence pictures, and its order lines in detailModelList. There are only getters,
 * so callers cannot change it, and a field the source did not fill stays null. Because the class
 * is Serializable, OrderAfterServiceDetailModel must also be Serializable whenever detailModelList
 * holds elements, or writing the object throws NotSerializableException.
 */
package com.evredor.sdk.DataCenter.AfterSales.Model;

import java.io.Serializable;

/**
 * One after-sale service application (refund, return, exchange or repair) with its order lines.
 */
public class OrderAfterSaleServiceMainModel implements Serializable {

	private String uuid;
	private String afterServiceNo;
	private String orderUuid;
	private String orderId;
	private String storeUuid;
	private String storeName;
	private String customerUuid;
	private String customerName;
	private String customerTel;
	private String customerAddress;
	private String applyType;
	private String applyTime;
	private String serviceTypeName;
	private String backTypeName;
	private String returnType;
	private String reason;
	private String description;
	/**
	 * money and imageCount are text like every field here, so callers must parse them and handle
	 * null or non-numeric values.
	 */
	private String money;
	private String packageGoodOrNot;
	private String state;
	private String statusName;
	private String imageCount;
	private String evidence1;
	private String evidence2;
	private String evidence3;
	private String evidence1Url;
	private String evidence2Url;
	private String evidence3Url;
	/**
	 * Can be null, so check it before iterating.
	 */
	private OrderAfterServiceDetailModel[] detailModelList;

	public String getUuid() {
		return uuid;
	}

	public String getAfterServiceNo() {
		return afterServiceNo;
	}

	public String getOrderUuid() {
		return orderUuid;
	}

	public String getOrderId() {
		return orderId;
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

	public String getCustomerName() {
		return customerName;
	}

	public String getCustomerTel() {
		return customerTel;
	}

	public String getCustomerAddress() {
		return customerAddress;
	}

	public String getApplyType() {
		return applyType;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public String getServiceTypeName() {
		return serviceTypeName;
	}

	public String getBackTypeName() {
		return backTypeName;
	}

	public String getReturnType() {
		return returnType;
	}

	public String getReason() {
		return reason;
	}

	public String getDescription() {
		return description;
	}

	public String getMoney() {
		return money;
	}

	public String getPackageGoodOrNot() {
		return packageGoodOrNot;
	}

	public String getState() {
		return state;
	}

	public String getStatusName() {
		return statusName;
	}

	public String getImageCount() {
		return imageCount;
	}

	public String getEvidence1() {
		return evidence1;
	}

	public String getEvidence2() {
		return evidence2;
	}

	public String getEvidence3() {
		return evidence3;
	}

	public String getEvidence1Url() {
		return evidence1Url;
	}

	public String getEvidence2Url() {
		return evidence2Url;
	}

	public String getEvidence3Url() {
		return evidence3Url;
	}

	public OrderAfterServiceDetailModel[] getDetailModelList() {
		return detailModelList;
	}
}
