/*
 * Builds request parameter maps for store-related app API calls and sends each one through the
 * shared MKNetworkWrap instance. Every method starts from a fresh HashMap filled with
 * CommonParams.get() and adds its own keys. It then names the operation and passes a listener
 * wrapping the caller's BusinessCallback, which parses the JSON reply into a response model and
 * routes it. The methods are static and keep no state, so calls are independent and results arrive
 * only through the callback.
 */
package com.evredor.sdk.DataCenter.Store;

import android.text.TextUtils;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKNetworkWrap;
import com.evredor.sdk.DataCenter.Store.Model.StoreSearchModel;
import com.evredor.sdk.util.CommonParams;
import com.evredor.sdk.util.Logger;

import java.util.HashMap;

public class StoreRequests {
	
	/**
	 * Requests the store home page. Unlike the other methods, storeUuid is optional here and is
	 * left out of the map when null or empty, so the request then carries only the common
	 * parameters.
	 */
	public static void fetchStoreIndex(String storeUuid,BusinessCallback callback) 
	{
		HashMap<String, String> headParams = new HashMap<String, String>();
		// Common parameters are copied in first, so any key put afterwards with the same name
		// replaces the common value.
		headParams.putAll(CommonParams.get());
		if(!TextUtils.isEmpty(storeUuid)){
			headParams.put("storeUuid", storeUuid);
		}

        MKNetworkWrap.getInstance().callAppApi("getStoreIndex",
				headParams, new StoreIndexCallback(callback));
	}
	
	 /**
	  * 搜索商品：
	 * @param storeUuid
	 * @param model
	 * @param nowPage
	 * @param pageShow
	 * @param callback
	 */
	public static void searchStore(String storeUuid,StoreSearchModel model,int nowPage,int pageShow,BusinessCallback callback){
		// model must be non-null because all eight getters are called on it. storeUuid is put even
		// when null, which HashMap accepts as a value.
		HashMap<String, String> headParams = new HashMap<String, String>();
		headParams.putAll(CommonParams.get());
		headParams.put("storeUuid", storeUuid);
		// Paging values are sent as decimal strings, so nowPage 2 and pageShow 20 become "2" and
		// "20".
		headParams.put("nowPage", String.valueOf(nowPage));
		headParams.put("pageShow", String.valueOf(pageShow));

		String searchKey = model.getSearchKey();
		String categoryUuid = model.getCategoryUuid();
		String brand = model.getBrand();
		String startPrice = model.getStartPrice();
		String endPrice = model.getEndPrice();
		String sortBy = model.getSortBy();
		String sortType = model.getSortType();
		String attr_values = model.getAttrValue();
		// Each filter is added only when non-empty, so a model with only searchKey and sortBy
		// filled yields just those two filter keys besides storeUuid and paging.
		if (!TextUtils.isEmpty(searchKey))
			headParams.put("searchKey", searchKey);
		if (!TextUtils.isEmpty(categoryUuid))
			headParams.put("categoryUuid", categoryUuid);
		if (!TextUtils.isEmpty(brand))
			headParams.put("brand", brand);
		if (!TextUtils.isEmpty(startPrice))
			headParams.put("startPrice", startPrice);
		if (!TextUtils.isEmpty(endPrice))
			headParams.put("endPrice", endPrice);
		if (!TextUtils.isEmpty(sortBy))
			headParams.put("sortBy", sortBy);
		if (!TextUtils.isEmpty(sortType))
			headParams.put("sortType", sortType);
		// The model's attribute value is sent under the key attrValue, not under its local name.
		if (!TextUtils.isEmpty(attr_values))
			headParams.put("attrValue", attr_values);

        // searchStore, searchStoreByFilter and searchStoreByOptions all call "storeSearch" with
        // the same keys; they differ only in the listener that parses the
        // reply.
        MKNetworkWrap.getInstance().callAppApi("storeSearch", headParams,
				new StoreSearchCallback(callback));
	}
	
	
	/**
	 * 商铺分类：
	 * @param storeUuid
	 * @param callback
	 */
	 public static void fetchStoreCategory(String storeUuid,BusinessCallback callback){
		 	// Sends getStoreCategory with only the common parameters and storeUuid, and
		 	// StoreCategoryCallback parses the reply.
		 	HashMap<String, String> headParams = new HashMap<String, String>();
		 	headParams.putAll(CommonParams.get());
		 	headParams.put("storeUuid", storeUuid);
        MKNetworkWrap.getInstance().callAppApi("getStoreCategory",
				headParams, new StoreCategoryCallback(callback));
	 }
	
	/**
	  * 首页筛选：
	 * @param storeUuid
	 * @param model
	 * @param nowPage
	 * @param pageShow
	 * @param callback
	 */
	public static void searchStoreByFilter(String storeUuid,StoreSearchModel model,int nowPage,int pageShow,BusinessCallback callback){
		// Keep this map in step with searchStore and searchStoreByOptions, because a key added to
		// one of them only changes that search path.
		HashMap<String, String> headParams = new HashMap<String, String>();
		headParams.putAll(CommonParams.get());
		headParams.put("storeUuid", storeUuid);
		headParams.put("nowPage", String.valueOf(nowPage));
		headParams.put("pageShow", String.valueOf(pageShow));

		String searchKey = model.getSearchKey();
		String categoryUuid = model.getCategoryUuid();
		String brand = model.getBrand();
		String startPrice = model.getStartPrice();
		String endPrice = model.getEndPrice();
		String sortBy = model.getSortBy();
		String sortType = model.getSortType();
		String attr_values = model.getAttrValue();
		if (!TextUtils.isEmpty(searchKey))
			headParams.put("searchKey", searchKey);
		if (!TextUtils.isEmpty(categoryUuid))
			headParams.put("categoryUuid", categoryUuid);
		if (!TextUtils.isEmpty(brand))
			headParams.put("brand", brand);
		if (!TextUtils.isEmpty(startPrice))
			headParams.put("startPrice", startPrice);
		if (!TextUtils.isEmpty(endPrice))
			headParams.put("endPrice", endPrice);
		if (!TextUtils.isEmpty(sortBy))
			headParams.put("sortBy", sortBy);
		if (!TextUtils.isEmpty(sortType))
			headParams.put("sortType", sortType);
		if (!TextUtils.isEmpty(attr_values))
			headParams.put("attrValue", attr_values);

        // StoreFilterSearchCallback parses the reply, so the caller receives a
        // StoreAllProductsResponse.
        MKNetworkWrap.getInstance().callAppApi("storeSearch", headParams,
				new StoreFilterSearchCallback(callback));
	}
	
	/**
	 * 首页选项框筛选
	 * @param storeUuid
	 * @param model
	 * @param nowPage
	 * @param pageShow
	 * @param callback
	 */
	public static void searchStoreByOptions(String storeUuid,StoreSearchModel model,int nowPage,int pageShow,BusinessCallback callback){
		HashMap<String, String> headParams = new HashMap<String, String>();
		headParams.putAll(CommonParams.get());
		headParams.put("storeUuid", storeUuid);
		headParams.put("nowPage", String.valueOf(nowPage));
		headParams.put("pageShow", String.valueOf(pageShow));

		String searchKey = model.getSearchKey();
		String categoryUuid = model.getCategoryUuid();
		String brand = model.getBrand();
		String startPrice = model.getStartPrice();
		String endPrice = model.getEndPrice();
		String sortBy = model.getSortBy();
		String sortType = model.getSortType();
		String attr_values = model.getAttrValue();
		if (!TextUtils.isEmpty(searchKey))
			headParams.put("searchKey", searchKey);
		if (!TextUtils.isEmpty(categoryUuid))
			headParams.put("categoryUuid", categoryUuid);
		if (!TextUtils.isEmpty(brand))
			headParams.put("brand", brand);
		if (!TextUtils.isEmpty(startPrice))
			headParams.put("startPrice", startPrice);
		if (!TextUtils.isEmpty(endPrice))
			headParams.put("endPrice", endPrice);
		if (!TextUtils.isEmpty(sortBy))
			headParams.put("sortBy", sortBy);
		if (!TextUtils.isEmpty(sortType))
			headParams.put("sortType", sortType);
		if (!TextUtils.isEmpty(attr_values))
			headParams.put("attrValue", attr_values);

        // Results arrive through StoreOptionSearchCallback, which routes non-CODE_OK replies to
        // onCacheLoaded like the other two search listeners.
        MKNetworkWrap.getInstance().callAppApi("storeSearch", headParams,
				new StoreOptionSearchCallback(callback));
	}
	
	/**
	 * 获取商铺信息
	 * @param storeUuid
	 * @param callback
	 */
	public static void fetchStoreInfo(String storeUuid,BusinessCallback callback){
		// Sends storeUuid with the common parameters under the operation name getStroeInfo as
		// written, and StoreInfoCallback turns the reply into a GetStroeInfoResponse.
		HashMap<String, String> headParams = new HashMap<String, String>();
		headParams.putAll(CommonParams.get());
		headParams.put("storeUuid", storeUuid);
        MKNetworkWrap.getInstance().callAppApi("getStroeInfo", headParams,
				new StoreInfoCallback(callback));
	}
	
	/**
	 * 商铺优惠券
	 * @param storeUuid
	 * @param nowPage
	 * @param pageShow
	 * @param callback
	 */
	public static void fetchStoreCoupons(String storeUuid,int nowPage,int pageShow,BusinessCallback callback){
		// The order in which the paging keys and storeUuid are inserted has no effect, since
		// HashMap keeps no order.
		HashMap<String, String> headParams = new HashMap<String, String>();
		headParams.putAll(CommonParams.get());
		headParams.put("nowPage", String.valueOf(nowPage));
		headParams.put("pageShow", String.valueOf(pageShow));
		headParams.put("storeUuid", storeUuid);
		
		// Logs the store id being queried for coupons before the request is sent.
		Logger.info("StoreAllProducts storeId=="+storeUuid);
		
        MKNetworkWrap.getInstance().callAppApi("getStoreCoupons", headParams,
				new StoreCouponsCallback(callback));
	}
	
	/**
	 * 搜索店铺
	 * @param key
	 * @param nowPage
	 * @param pageShow
	 * @param callback
	 */
	public static void searchStoreByKeyword(String key,int nowPage,int pageShow,BusinessCallback callback){
		// Searches stores rather than products, so no storeUuid is sent. The keyword goes under
		// key without an emptiness check, so a null or empty keyword is still put in the map.
		HashMap<String, String> headParams = new HashMap<String, String>();
		headParams.putAll(CommonParams.get());
		
		headParams.put("key", key);
		headParams.put("nowPage", String.valueOf(nowPage));
		headParams.put("pageShow", String.valueOf(pageShow));
	
        // The operation name here is searchStore, distinct from the storeSearch product search
        // used above, and SearchStoreCallback parses its reply.
        MKNetworkWrap.getInstance().callAppApi("searchStore", headParams,
				new SearchStoreCallback(callback));
	}
	
}
