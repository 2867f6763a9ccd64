package com.evredor.sdk.DataCenter.Item.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * The free combination groups of a product.
 */
public class ProductGroupResponse extends MKBaseResponse {

	private ProductGroupApiModel[] groupList;

	public ProductGroupApiModel[] getGroupList() {
		return groupList;
	}
}
