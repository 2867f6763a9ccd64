/*
 * A gift product with name, number and a nested ProductPrice whose only field is the product id;
 * reach it through getProductPrice().getProductUuid(), which throws a NullPointerException if
 * productPrice is null.
 */
package com.evredor.sdk.DataCenter.Order.Model;

import java.io.Serializable;

/**
 * A product given away by a promotion.
 */
public class ProductMainModel implements Serializable {

	private String productName;
	private String productNo;
	private ProductPrice productPrice;

	public String getProductName() {
		return productName;
	}

	public String getProductNo() {
		return productNo;
	}

	public ProductPrice getProductPrice() {
		return productPrice;
	}

	public static class ProductPrice implements Serializable {
		private String productUuid;

		public String getProductUuid() {
			return productUuid;
		}
	}
}
