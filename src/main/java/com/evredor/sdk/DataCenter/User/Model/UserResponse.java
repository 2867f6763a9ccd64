package com.evredor.sdk.DataCenter.User.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * Reply to signing in: the customer.
 */
public class UserResponse extends MKBaseResponse {

	private UserModel customer;

	public UserModel getCustomer() {
		return customer;
	}
}
