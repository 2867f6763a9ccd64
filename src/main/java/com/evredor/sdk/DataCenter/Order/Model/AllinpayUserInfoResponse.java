package com.evredor.sdk.DataCenter.Order.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * Reply with the payment user id.
 */
public class AllinpayUserInfoResponse extends MKBaseResponse {

	private String userId;

	public String getUserId() {
		return userId;
	}
}
