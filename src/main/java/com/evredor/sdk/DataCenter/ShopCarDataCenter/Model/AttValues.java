/*
 * Serializable holder of four text fields, set and read through plain getters and setters, with no
 * checks or derived values.
 */
package com.evredor.sdk.DataCenter.ShopCarDataCenter.Model;

import java.io.Serializable;

public class AttValues implements Serializable{
	
	private String name;
	private String enName;
	private String valueUuid;
	private String value;
	public String getName() {
		return name;
	}
	public String getEnName() {
		return enName;
	}
	public String getValueUuid() {
		return valueUuid;
	}
	public String getValue() {
		return value;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setEnName(String enName) {
		this.enName = enName;
	}
	public void setValueUuid(String valueUuid) {
		this.valueUuid = valueUuid;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
}
