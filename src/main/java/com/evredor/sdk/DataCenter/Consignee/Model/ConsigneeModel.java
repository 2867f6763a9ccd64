/*
 * Holds one delivery address, with a getter and a setter for almost every field, so it can be
 * built from a form and also shown in a list. Being Serializable lets it travel in an Intent or
 * Bundle extra. Province, city and region each come as a code and a display name in separate
 * fields, and setting one does not update the other.
 */
package com.evredor.sdk.DataCenter.Consignee.Model;

import java.io.Serializable;

/**
 * A delivery address of the customer.
 */
public class ConsigneeModel implements Serializable {

	private String uuid;
	private String consignee;
	private String mobile;
	private String province;
	private String provinceName;
	private String city;
	private String cityName;
	private String region;
	private String regionName;
	/**
	 * area can be set but has no getter here, so within this class it is write-only.
	 */
	private String area;
	private String address;
	/**
	 * isDefault is a String, not a boolean, so compare it as text and allow for null.
	 */
	private String isDefault;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
}
