/*
 * Sends the three cart calls through MKNetworkWrap and turns cart replies into lists. Each request
 * starts from CommonParams, adds its own keys and names a callback that parses the reply and
 * reports to the caller's BusinessCallback. buildCartList is shared by the getCart and
 * changeCartNums callbacks, since both replies carry the full cart. The removeCart reply is only
 * checked for its return code.
 */
package com.evredor.sdk.DataCenter.ShopCarDataCenter;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKNetworkWrap;
import com.evredor.sdk.DataCenter.ItemWindowInfo;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarModel;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarResponse;
import com.evredor.sdk.DataCenter.ShopCarDataCenter.Model.ShopCarStoreModel;
import com.evredor.sdk.util.CommonParams;
import com.evredor.sdk.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ShopCarRequests 类描述：购物车数据请求
 */
public class ShopCarRequests {
	/**
	 * 描述：获取购物车店铺属性
	 * @param businessCallback
	 */
	public static void getCart(BusinessCallback businessCallback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Common params go in first, and getCart adds no keys of its own.
		params.putAll(CommonParams.getCommonParams());
		MKNetworkWrap.getInstance().callAppApi("getCart",
				params, new CartQueryCallback(businessCallback));
	}
	
	public static ArrayList<Object> buildCartList(ShopCarResponse response , JSONObject jsonObject) {
		ArrayList<Object> shopcar_listdatas = new ArrayList<Object>();
		// isNull is true both when carts is absent and when it is JSON null. In that case the list
		// stays empty, but the item window array below is still read.
		if (!jsonObject.isNull("carts")) {
			Map<String, JSONObject> cartStores = new HashMap<String, JSONObject>();
			
			//store message
			JSONObject jsonObjectCart = jsonObject.optJSONObject("carts");
			Iterator<String> iterator = jsonObjectCart.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				// Store objects are keyed by the text after the first underscore, so
				// "cartStore_S1" gives "S1", while an id such as "cartStore_A_B" is cut to "A".
				if (key.contains("cartStore_")) {
					cartStores.put(key.split("_")[1], jsonObjectCart.optJSONObject(key));
				}
			}
			
			//cart message
			Set<String> mStringSet = cartStores.keySet();
			// HashMap key order is not the order of the reply, so stores can come out in any
			// order.
			for (String string : mStringSet) {
				// Items for a store sit under "cart_" plus the same id, so "cart_S1" pairs with
				// "cartStore_S1".
				JSONArray cart = jsonObjectCart.optJSONArray("cart_" + string);
				//add storeModel message(including store info and promotion info)
				ShopCarStoreModel storeModel =  GsonUtils.fromJsonSafe(cartStores.get(string).toString(), ShopCarStoreModel.class);
				// Each store adds exactly two entries, its model and then its item list. For n
				// stores the list has 2n elements, with stores at even indexes.
				shopcar_listdatas.add(storeModel);

				//add goodInfoModel message
				List<ShopCarModel> goodInfoModels = cart == null ? null : GsonUtils.fromJsonList(cart.toString(), new CartListTypeToken());
				if (goodInfoModels != null) {
					for (ShopCarModel shopCarModel : goodInfoModels) {
						// Items are tagged with the store id taken from the key, overwriting any
						// storeUuid the item JSON carried.
						shopCarModel.storeUuid = string;
					}
				}
				shopcar_listdatas.add(goodInfoModels);
			}
		}
		
		//ItemWindow info
		JSONArray jArray = jsonObject.optJSONArray("cart_productWindow");
		if (jArray != null) {
			List<ItemWindowInfo> itemWindowInfos = GsonUtils.fromJsonList(jArray.toString(), new ItemWindowListTypeToken());
			response.setItemWindowInfos(itemWindowInfos);
		}
		return shopcar_listdatas;
	}

	/**
	 * 描述：删除购物车
	 * @param mProductSet
	 * @param businessCallback
	 */
	public static void removeCart(List<ShopCarModel> mProductSet, BusinessCallback businessCallback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.putAll(CommonParams.getCommonParams());
		// Each non-null item adds "remove_<productId>_<attrIds>;", so items P1/A1 and P2/A2 give
		// "remove_P1_A1;remove_P2_A2;".
		String shopCarProducts = "";
		if (mProductSet != null && !mProductSet.isEmpty()) {
			for (ShopCarModel shopCarModel : mProductSet) {
				if (shopCarModel != null) {
					String productAttr = "remove_" + shopCarModel.getProductId() + "_" + shopCarModel.getAttrIds();
					shopCarProducts += productAttr + ";";
				}
			}
		}
		// A null or empty list, or one holding only nulls, still sends the call with an empty
		// string.
		params.put("productIdAndAttrId", shopCarProducts);
		MKNetworkWrap.getInstance().callAppApi("removeCart",
				params, new RemoveCartCallback(businessCallback));
	}
	
	/**
	 * 描述：修改购物车商品数量
	 * @param productUuid
	 * @param attrId
	 * @param productBuyCount
	 * @param businessCallback
	 */
	public static void changeCartNums(String productUuid, String attrId, String productBuyCount, BusinessCallback businessCallback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Common params are added first, so the three keys below replace any common param with the
		// same name.
		params.putAll(CommonParams.getCommonParams());
		params.put("productUuid", productUuid);
		params.put("attrId", attrId);
		// The count is sent under the key productBuyNum, passed through as text without any check.
		params.put("productBuyNum", productBuyCount);
		MKNetworkWrap.getInstance().callAppApi("changeCartNums",
				params, new ChangeCartNumsCallback(businessCallback));
	}
}
