/*
 * Read-only points entry: a type code with its display name, the points count and the operation
 * time, all kept as strings.
 */
package com.evredor.sdk.DataCenter.User.Model;

/**
 * One change of the customer's points.
 */
public class IntegralModel {

	private String intergralType;
	private String typeName;
	private String intergralCount;
	private String opeTime;

	public String getIntergralType() {
		return intergralType;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getIntergralCount() {
		return intergralCount;
	}

	public String getOpeTime() {
		return opeTime;
	}
}
