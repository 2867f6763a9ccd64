/*
 * Result object of the cart calls. buildCartList fills itemWindowInfos, and the callbacks set
 * shopCarDatas, a flat list pairing each store model with its list of cart items.
 */
package com.evredor.sdk.DataCenter.ShopCarDataCenter.Model;

import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.DataCenter.ItemWindowInfo;

import java.util.ArrayList;
import java.util.List;

public class ShopCarResponse extends MKBaseResponse {
	/**
	 * Alternates ShopCarStoreModel and List<ShopCarModel> (which may be null), so readers must
	 * check each element's type.
	 */
	ArrayList<Object> shopCarDatas;
	List<ItemWindowInfo> itemWindowInfos;
	public void setItemWindowInfos(List<ItemWindowInfo> itemWindowInfos) {
		this.itemWindowInfos = itemWindowInfos;
	}

	public List<ItemWindowInfo> getItemWindowInfos() {
		return itemWindowInfos;
	}
	public ArrayList<Object> getShopCarDatas() {
		return shopCarDatas;
	}
	public void setShopCarDatas(ArrayList<Object> shopCarDatas) {
		this.shopCarDatas = shopCarDatas;
	}
	 /**
	  * Drops only the cart list; itemWindowInfos stays set.
	  */
	 public void release() {
	        shopCarDatas = null;
	    }
}
