/*
 * One comment as shown, with its author's name and picture; the score, text and time sit in the
 * nested ProductAppraiseModel, and the attached pictures in picList, which may be null.
 */
package com.evredor.sdk.DataCenter.Item.Model;

import java.io.Serializable;

/**
 * One product comment with its author and pictures.
 */
public class ProductAppraiseContent implements Serializable {

	private String customerName;
	private String customerImage;
	private ProductAppraiseModel productAppraise;
	private OrderShowPicModel[] picList;

	public String getCustomerName() {
		return customerName;
	}

	public String getCustomerImage() {
		return customerImage;
	}

	public ProductAppraiseModel getProductAppraise() {
		return productAppraise;
	}

	public OrderShowPicModel[] getPicList() {
		return picList;
	}
}
