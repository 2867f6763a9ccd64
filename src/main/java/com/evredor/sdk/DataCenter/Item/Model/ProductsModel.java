/*
 * One search hit with id, name, picture, price and mount as text, plus promotionTypes; there are
 * no setters, so values come only from filling the fields from outside.
 */
package com.evredor.sdk.DataCenter.Item.Model;

/**
 * One product of a search result.
 */
public class ProductsModel {

	private String uuid;
	private String name;
	private String pic;
	private String price;
	private String mount;
	private String[] promotionTypes;

	public String getUuid() {
		return uuid;
	}

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}

	public String getPrice() {
		return price;
	}

	public String getMount() {
		return mount;
	}

	public String[] getPromotionTypes() {
		return promotionTypes;
	}
}
