/*
 * Adds to the shared reply base the array of points entries returned by getVipclubIntegralList.
 */
package com.evredor.sdk.DataCenter.User.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * The customer's points history.
 */
public class IntegralResponse extends MKBaseResponse {

	private IntegralModel[] vipclubIntegralList;

	public IntegralModel[] getVipclubIntegralList() {
		return vipclubIntegralList;
	}
}
