/*
 * Holds id, name, password and mobile as strings with getters only; being Serializable lets it and
 * UserInfoModel, which extends it, be serialized whole.
 */
package com.evredor.sdk.DataCenter.User.Model;

import java.io.Serializable;

/**
 * The signed-in customer, kept in preferences.
 */
public class UserModel implements Serializable {

	private String uuid;
	private String customerName;
	private String password;
	private String mobile;

	public String getUuid() {
		return uuid;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getPassword() {
		return password;
	}

	public String getMobile() {
		return mobile;
	}
}
