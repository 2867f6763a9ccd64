/*
 * Collects what the user enters for an after-sale application, together with the order, order line
 * and customer it belongs to. Each main field has a getter and a setter, so a form can fill it
 * step by step. Every field is a String, so amounts and counts such as money and afterServiceNum
 * are text and start as null. Pictures are held two ways: the imgName array, which can be read and
 * written, and the single names imgName1 to imgName3, which can only be set. Nothing here keeps
 * the two forms in step, so setting one does not change the other.
 */
package com.evredor.sdk.DataCenter.AfterSales.Model;

/**
 * Fields of an after-sale application being filled in before it is saved or updated.
 */
public class SaveOrderAfterModel {

	private String uuid;
	private String afterServiceNo;
	private String orderUuid;
	private String detailUuid;
	private String afterServiceNum;
	private String customerUuid;
	private String customerName;
	private String customerTel;
	private String customerAddress;
	private String money;
	private String reason;
	private String returnType;
	private String description;
	private String packageGoodOrNot;
	/**
	 * setImgName stores the caller's array itself, so later changes to that array show through
	 * getImgName.
	 */
	private String[] imgName;
	/**
	 * No getter in this class reads imgName1 to imgName3.
	 */
	private String imgName1;
	private String imgName2;
	private String imgName3;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getAfterServiceNo() {
		return afterServiceNo;
	}

	public void setAfterServiceNo(String afterServiceNo) {
		this.afterServiceNo = afterServiceNo;
	}

	public String getOrderUuid() {
		return orderUuid;
	}

	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}

	public String getDetailUuid() {
		return detailUuid;
	}

	public void setDetailUuid(String detailUuid) {
		this.detailUuid = detailUuid;
	}

	public String getAfterServiceNum() {
		return afterServiceNum;
	}

	public void setAfterServiceNum(String afterServiceNum) {
		this.afterServiceNum = afterServiceNum;
	}

	public String getCustomerUuid() {
		return customerUuid;
	}

	public void setCustomerUuid(String customerUuid) {
		this.customerUuid = customerUuid;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerTel() {
		return customerTel;
	}

	public void setCustomerTel(String customerTel) {
		this.customerTel = customerTel;
	}

	public String getCustomerAddress() {
		return customerAddress;
	}

	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getReturnType() {
		return returnType;
	}

	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPackageGoodOrNot() {
		return packageGoodOrNot;
	}

	public void setPackageGoodOrNot(String packageGoodOrNot) {
		this.packageGoodOrNot = packageGoodOrNot;
	}

	public String[] getImgName() {
		return imgName;
	}

	public void setImgName(String[] imgName) {
		this.imgName = imgName;
	}

	public void setImgName1(String imgName1) {
		this.imgName1 = imgName1;
	}

	public void setImgName2(String imgName2) {
		this.imgName2 = imgName2;
	}

	public void setImgName3(String imgName3) {
		this.imgName3 = imgName3;
	}
}
