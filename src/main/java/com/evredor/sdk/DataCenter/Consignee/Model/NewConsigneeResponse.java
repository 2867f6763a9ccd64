package com.evredor.sdk.DataCenter.Consignee.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * Reply to adding an address: the new address id.
 */
public class NewConsigneeResponse extends MKBaseResponse {

	private String customerAddress;

	public String getCustomerAddress() {
		return customerAddress;
	}
}
