/*
 * One page of brands, read through getpNames, which may return null.
 */
package com.evredor.sdk.DataCenter.Item.Model;

import com.evredor.sdk.Business.MKBaseResponse;

/**
 * One page of brands.
 */
public class BrandResponse extends MKBaseResponse {

	private BrandModel[] pNames;

	public BrandModel[] getpNames() {
		return pNames;
	}
}
