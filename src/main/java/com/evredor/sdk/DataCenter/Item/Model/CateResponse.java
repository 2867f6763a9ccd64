/*
 * Wraps the category tree as an array of top categories, which may be null.
 */
package com.evredor.sdk.DataCenter.Item.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * The category tree.
 */
public class CateResponse extends MKBaseResponse {

	private CateModel[] categoryList;

	public CateModel[] getCategoryList() {
		return categoryList;
	}
}
