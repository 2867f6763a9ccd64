/*
 * Collects the store scores sent with an order's comments: the store, description, service and
 * speed scores, each a String, tied to an order and a customer by uuid. content has a getter but
 * no setter, so it stays null for an instance made with new and filled only through these setters.
 */
package com.evredor.sdk.DataCenter.Item.CommentModel;

/**
 * Scores of a store given with an order's comments.
 */
public class StoreAppParamModel {

	private String orderMainUuid;
	private String customerUuid;
	private String storeScore;
	private String descScore;
	private String serviceScore;
	private String speedScore;
	private String content;

	public String getOrderMainUuid() {
		return orderMainUuid;
	}

	public void setOrderMainUuid(String orderMainUuid) {
		this.orderMainUuid = orderMainUuid;
	}

	public String getCustomerUuid() {
		return customerUuid;
	}

	public void setCustomerUuid(String customerUuid) {
		this.customerUuid = customerUuid;
	}

	public String getStoreScore() {
		return storeScore;
	}

	public void setStoreScore(String storeScore) {
		this.storeScore = storeScore;
	}

	public String getDescScore() {
		return descScore;
	}

	public void setDescScore(String descScore) {
		this.descScore = descScore;
	}

	public String getServiceScore() {
		return serviceScore;
	}

	public void setServiceScore(String serviceScore) {
		this.serviceScore = serviceScore;
	}

	public String getSpeedScore() {
		return speedScore;
	}

	public void setSpeedScore(String speedScore) {
		this.speedScore = speedScore;
	}

	public String getContent() {
		return content;
	}
}
