/*
 * One checkout line: the product, its chosen attributes both as one text and as AttValues entries,
 * buy count and current price as text, and the promotion now applied. Every field is read-only
 * through getters.
 */
package com.evredor.sdk.DataCenter.Order.Model;

import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.AttValues;
import java.io.Serializable;

/**
 * One product line of an order being checked out.
 */
public class CartManagerDetailModel implements Serializable {

	private String productUuid;
	private String productName;
	private String productImg;
	private String attrAndValue;
	private AttValues[] attrValues;
	private String buyNum;
	private String nowPrice;
	private String nowPromotion;
	/**
	 * Promotions that may apply to this line, products given away with it and coupon types given
	 * with it; each array may be null.
	 */
	private PromotionInteactiveModel[] sutibleList;
	private ProductMainModel[] productGiftList;
	private CouponTypeModel[] couponTypeGiftList;

	public String getProductUuid() {
		return productUuid;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductImg() {
		return productImg;
	}

	public String getAttrAndValue() {
		return attrAndValue;
	}

	public AttValues[] getAttrValues() {
		return attrValues;
	}

	public String getBuyNum() {
		return buyNum;
	}

	public String getNowPrice() {
		return nowPrice;
	}

	public String getNowPromotion() {
		return nowPromotion;
	}

	public PromotionInteactiveModel[] getSutibleList() {
		return sutibleList;
	}

	public ProductMainModel[] getProductGiftList() {
		return productGiftList;
	}

	public CouponTypeModel[] getCouponTypeGiftList() {
		return couponTypeGiftList;
	}
}
