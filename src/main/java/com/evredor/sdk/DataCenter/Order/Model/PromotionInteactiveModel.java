package com.evredor.sdk.DataCenter.Order.Model;

import java.io.Serializable;

/**
 * A promotion that applies to an order line or store.
 */
public class PromotionInteactiveModel implements Serializable {

	private String promotionUuid;
	private String promotionName;

	public String getPromotionUuid() {
		return promotionUuid;
	}

	public String getPromotionName() {
		return promotionName;
	}
}
