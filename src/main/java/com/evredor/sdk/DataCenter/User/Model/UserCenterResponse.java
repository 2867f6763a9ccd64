/*
 * Adds to the shared reply base one UserInfoModel, customerIndexInfo, and marks the reply
 * Serializable too.
 */
package com.evredor.sdk.DataCenter.User.Model;

import com.evredor.sdk.Business.MKBaseResponse;
import java.io.Serializable;

/**
 * Reply with the "mine" page data.
 */
public class UserCenterResponse extends MKBaseResponse implements Serializable {

	private UserInfoModel customerIndexInfo;

	public UserInfoModel getCustomerIndexInfo() {
		return customerIndexInfo;
	}
}
