/*
 * Getters use the field names while setters use other names, so setKeyword fills searchKey,
 * setCategoryId categoryUuid, setAttributes attrValue, setSortField sortBy and setSortOrder
 * sortType; setPrice is the only setter that fills two fields.
 */
package com.evredor.sdk.DataCenter.Item.Model;

/**
 * Conditions of a product search; each setter fills the request value the search sends.
 */
public class ProductSearchParams {

	private String searchKey;
	private String categoryUuid;
	private String startPrice;
	private String endPrice;
	private String sortBy;
	private String sortType;
	private String attrValue;
	private String brand;

	public String getSearchKey() {
		return searchKey;
	}

	public String getCategoryUuid() {
		return categoryUuid;
	}

	public String getStartPrice() {
		return startPrice;
	}

	public String getEndPrice() {
		return endPrice;
	}

	public String getSortBy() {
		return sortBy;
	}

	public String getSortType() {
		return sortType;
	}

	public String getAttrValue() {
		return attrValue;
	}

	public String getBrand() {
		return brand;
	}

	public void setKeyword(String keyword) {
		this.searchKey = keyword;
	}

	public void setCategoryId(String categoryId) {
		this.categoryUuid = categoryId;
	}

	public void setAttributes(String attributes) {
		this.attrValue = attributes;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setSortField(String sortField) {
		this.sortBy = sortField;
	}

	public void setSortOrder(String sortOrder) {
		this.sortType = sortOrder;
	}

	/**
	 * price is a range "start-end"; null clears both ends.
	 */
	public void setPrice(String price) {
		// split drops trailing empty parts, so "10-50" gives 10 and 50, "10-" and "10" give 10 and
		// null, "-50" gives an empty start and 50, "" gives an empty start, "-" gives two nulls,
		// and "10-20-30" keeps only 10 and 20.
		String[] range = price == null ? new String[0] : price.split("-");
		this.startPrice = range.length > 0 ? range[0] : null;
		this.endPrice = range.length > 1 ? range[1] : null;
	}
}
