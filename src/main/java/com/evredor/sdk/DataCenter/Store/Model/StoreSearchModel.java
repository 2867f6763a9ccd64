/*
 * Only the category, keyword and sort values can be set; brand, price range and attribute value
 * have getters but no setters, so here they stay null.
 */
package com.evredor.sdk.DataCenter.Store.Model;

/**
 * Conditions of a product search inside a store; each setter fills the request value the search sends.
 */
public class StoreSearchModel {

	private String searchKey;
	private String categoryUuid;
	private String brand;
	private String startPrice;
	private String endPrice;
	private String sortBy;
	private String sortType;
	private String attrValue;

	public String getSearchKey() {
		return searchKey;
	}

	public String getCategoryUuid() {
		return categoryUuid;
	}

	public void setCategoryUuid(String categoryUuid) {
		this.categoryUuid = categoryUuid;
	}

	public String getBrand() {
		return brand;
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

	/**
	 * The keyword lands in searchKey, so this setter's name differs from its getter's.
	 */
	public void setKeyword(String keyword) {
		this.searchKey = keyword;
	}

	/**
	 * The sort field goes to sortBy; the order setter below fills sortType.
	 */
	public void setSortField(String sortField) {
		this.sortBy = sortField;
	}

	public void setSortOrder(String sortOrder) {
		this.sortType = sortOrder;
	}
}
