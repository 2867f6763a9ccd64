/*
 * Adds to the shared reply base the customer's profile as a UserInfoModel in customerInfo.
 */
package com.evredor.sdk.DataCenter.User.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * Reply with the customer's profile.
 */
public class UserInfoResponse extends MKBaseResponse {

	private UserInfoModel customerInfo;

	public UserInfoModel getCustomerInfo() {
		return customerInfo;
	}
}
