/*
 * Adds to the shared reply base an array of favourite items, null until assigned.
 */
package com.evredor.sdk.DataCenter.User.Collect;

import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.DataCenter.Item.Model.ItemModel;

/**
 * One page of favourite products.
 */
public class CollectProductResponse extends MKBaseResponse {

	private ItemModel[] products;

	public ItemModel[] getProducts() {
		return products;
	}
}
