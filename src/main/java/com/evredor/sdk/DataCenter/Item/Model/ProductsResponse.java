/*
 * Carries one store's product list together with the filter data returned with it: brands,
 * attribute values, category price strings and sub-categories. It adds these fields to the
 * MKBaseResponse base. Every getter returns the stored array itself rather than a copy, so a
 * change a caller makes to an element shows in this response.
 */
package com.evredor.sdk.DataCenter.Item.Model;

import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.DataCenter.Store.Model.BaseWebModel;

/**
 * 获取每个店铺的商品列表（包括了筛选条件）
 */
public class ProductsResponse extends MKBaseResponse {
	private BrandModel[] brands;
	private AttrValueModel[] jsonList;
	private ProductsModel[] products;
	/**
	 * Price ranges are kept as plain strings, and no numeric parsing happens here.
	 */
	private String[] catePrices;
	private ChooseSubCateModel[] subCate;
	/**
	 * Nothing in this class reads this field; it is only stored and returned.
	 */
	private BaseWebModel wm;//店铺找商品用到的wm
	
	public BaseWebModel getWm() {
		return wm;
	}

	public void setWm(BaseWebModel wm) {
		this.wm = wm;
	}

	public BrandModel[] getBrands() {
		return brands;
	}

	public void setBrands(BrandModel[] brands) {
		this.brands = brands;
	}

	public String[] getCatePrices() {
		return catePrices;
	}

	public void setCatePrices(String[] catePrices) {
		this.catePrices = catePrices;
	}

	public AttrValueModel[] getJsonList() {
		return jsonList;
	}

	public void setJsonList(AttrValueModel[] jsonList) {
		this.jsonList = jsonList;
	}

	public ProductsModel[] getProducts() {
		return products;
	}

	public void setProducts(ProductsModel[] products) {
		this.products = products;
	}

	public ChooseSubCateModel[] getSubCate() {
		return subCate;
	}

	public void setSubCate(ChooseSubCateModel[] subCate) {
		this.subCate = subCate;
	}

}
