/*
 * Holds one complaint with its ids and numbers for the order and product, the store, who
 * complained, a phone, the reason and time, the handling text and time, a state, and three image
 * names with their URLs. Setters exist only for mobile, orderId, orderUuid, productUuid,
 * storeName, personName, complainReason and image1 to image3. productNo, complainPerson,
 * complainTime, the handling text and time, state and the image URLs have only getters, so they
 * are filled only when the instance is created by other code.
 */
package com.evredor.sdk.DataCenter.Complaint.Model;

/**
 * One complaint with its handling result and up to three pictures.
 */
public class ComplaintModel {

	private String orderId;
	private String orderUuid;
	private String productNo;
	private String productUuid;
	private String storeName;
	/**
	 * complainPerson and personName are separate fields. Only personName has a setter, and setting
	 * it leaves complainPerson unchanged.
	 */
	private String complainPerson;
	private String personName;
	private String mobile;
	private String complainReason;
	private String complainTime;
	private String handleDesc;
	private String handleTime;
	private String state;
	/**
	 * An image name and its URL are separate fields, so setting image1 does not fill image1Url.
	 */
	private String image1;
	private String image2;
	private String image3;
	private String image1Url;
	private String image2Url;
	private String image3Url;

	public String getOrderId() {
		return orderId;
	}

	public String getOrderUuid() {
		return orderUuid;
	}

	public String getProductNo() {
		return productNo;
	}

	public String getProductUuid() {
		return productUuid;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getComplainPerson() {
		return complainPerson;
	}

	public String getPersonName() {
		return personName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getComplainReason() {
		return complainReason;
	}

	public String getComplainTime() {
		return complainTime;
	}

	public String getHandleDesc() {
		return handleDesc;
	}

	public String getHandleTime() {
		return handleTime;
	}

	public String getState() {
		return state;
	}

	public String getImage1() {
		return image1;
	}

	public String getImage2() {
		return image2;
	}

	public String getImage3() {
		return image3;
	}

	public String getImage1Url() {
		return image1Url;
	}

	public String getImage2Url() {
		return image2Url;
	}

	public String getImage3Url() {
		return image3Url;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}

	public void setProductUuid(String productUuid) {
		this.productUuid = productUuid;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setPersonName(String personName) {
		this.personName = personName;
	}

	public void setComplainReason(String complainReason) {
		this.complainReason = complainReason;
	}

	public void setImage1(String image1) {
		this.image1 = image1;
	}

	public void setImage2(String image2) {
		this.image2 = image2;
	}

	public void setImage3(String image3) {
		this.image3 = image3;
	}
}
