/*
 * Serializable, like its container EvalutionModel, so whole objects can be passed between
 * components. There are no setters or constructor arguments, so the fields can only be filled by
 * reflection. Price and quantity stay strings.
 */
package com.evredor.jxmall.model;

import java.io.Serializable;

/**
 * One product of an order to be commented.
 */
public class OrderGoodsModel implements Serializable {

	private String order_id;
	private String goods_name;
	private String goods_image;
	private String specification;
	private String price;
	private String quantity;

	public String getOrder_id() {
		return order_id;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public String getGoods_image() {
		return goods_image;
	}

	public String getSpecification() {
		return specification;
	}

	public String getPrice() {
		return price;
	}

	public String getQuantity() {
		return quantity;
	}
}
