/*
 * Wraps one ItemDetailModel in the base reply; it is null if the reply was not filled with one.
 */
package com.evredor.sdk.DataCenter.Item.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * Reply with a product's details.
 */
public class ItemDetailResponse extends MKBaseResponse {

	private ItemDetailModel productDetailInfo;

	public ItemDetailModel getProductDetailInfo() {
		return productDetailInfo;
	}
}
