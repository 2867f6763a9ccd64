package com.evredor.sdk.DataCenter.Sales.Model;

import java.io.Serializable;

/**
 * A product on flash sale with the promotion's end time and the server time.
 */
public class SalesProductModel implements Serializable {

	private String productUuid;
	private String productName;
	private String productImage;
	private String productPrice;
	private String promotionUuid;
	private String promotionEndTime;
	private String currentSysTime;

	public String getProductUuid() {
		return productUuid;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductImage() {
		return productImage;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public String getPromotionUuid() {
		return promotionUuid;
	}

	public String getPromotionEndTime() {
		return promotionEndTime;
	}

	public String getCurrentSysTime() {
		return currentSysTime;
	}

	/**
	 * Server time of the countdown in milliseconds, kept on the model by the sale list; -1 until
	 * first read from currentSysTime.
	 */
	public long currentSysTimeStamp = -1;
}
