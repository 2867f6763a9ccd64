/*
 * Adds to the shared reply base a product array and wm, whose totals tell a caller how many items
 * and pages exist.
 */
package com.evredor.sdk.DataCenter.Store.Model;

import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.DataCenter.Item.Model.ProductsModel;

/**
 * One page of a store's products.
 */
public class StoreAllProductsResponse extends MKBaseResponse {

	private ProductsModel[] products;
	private BaseWebModel wm;

	public ProductsModel[] getProducts() {
		return products;
	}

	public BaseWebModel getWm() {
		return wm;
	}
}
