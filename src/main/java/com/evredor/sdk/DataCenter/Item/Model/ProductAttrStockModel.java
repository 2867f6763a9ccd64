package com.evredor.sdk.DataCenter.Item.Model;

import java.io.Serializable;

/**
 * Stock specification of a product: its spec values.
 */
public class ProductAttrStockModel implements Serializable {

	private SpecJsonModel[] specModel;

	public SpecJsonModel[] getSpecModel() {
		return specModel;
	}
}
