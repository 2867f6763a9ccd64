package com.evredor.jxmall.model;

import java.io.Serializable;

/**
 * The products of an order to be commented.
 */
public class EvalutionModel implements Serializable {

	private OrderGoodsModel[] orderGoodsModels;

	public OrderGoodsModel[] getOrderGoodsModels() {
		return orderGoodsModels;
	}
}
