/*
 * Starts the home-page, flash-sale, product-detail and store-recommendation requests. Each method
 * builds a new HashMap, copies CommonParams.get() into it, and adds its own keys. It then hands
 * the map, an action name and a matching JsonResultListener to the MKNetworkWrap singleton;
 * results come back only through the BusinessCallback passed in. The WithContext variants go
 * through requestWithCache with a Context instead of callAppApi.
 */
package com.evredor.sdk.DataCenter.Sales;

import android.content.Context;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKNetworkWrap;
import com.evredor.sdk.util.CommonParams;

import java.util.HashMap;

/**
 * 首页及限时特卖相关的接口
 **/
public class SalesApi {

    /**
     * fetchIndex is the one instance method; it passes this SalesApi into HomeIndexCallback, while
     * the static methods pass only the callback.
     */
    public void fetchIndex(final BusinessCallback businessCallback) {
        HashMap<String, String> params = new HashMap<>();

        // Common parameters go in first, so a request-specific key put afterwards replaces a
        // common key of the same name; later puts also touch only this request's map.
        params.putAll(CommonParams.get());
        MKNetworkWrap.getInstance().callAppApi("getIndex", params, new HomeIndexCallback(this, businessCallback));
    }

    public void fetchIndexWithContext(Context baseContext, final BusinessCallback businessCallback, boolean reLogin) {
        HashMap<String, String> params = new HashMap<>();

        params.putAll(CommonParams.get());
        MKNetworkWrap.getInstance().requestWithCache(baseContext, "getIndex",
                params, new HomeIndexWithContextCallback(this, businessCallback), false);
    }

    public static void fetchTMIndex(final BusinessCallback businessCallback) {
        HashMap<String, String> params = new HashMap<>();

        params.putAll(CommonParams.get());
        MKNetworkWrap.getInstance().callAppApi("getTMIndex", params, new TmIndexCallback(businessCallback));
    }

    public static void fetchTMIndexWithContext(Context baseContext, final BusinessCallback businessCallback) {
        HashMap<String, String> params = new HashMap<>();

        params.putAll(CommonParams.get());
        MKNetworkWrap.getInstance().requestWithCache(baseContext, "getTMIndex",
                params, new TmIndexWithContextCallback(businessCallback), false);
    }

    public static void fetchTMProducts(int nowPage, int pageShow, String promotionUuid,
                                       final BusinessCallback businessCallback) {
        HashMap<String, String> params = new HashMap<>();

        params.putAll(CommonParams.get());
        // Paging values are sent as decimal text: nowPage 2 and pageShow 20 become "2" and "20".
        params.put("pageShow", String.valueOf(pageShow));
        params.put("nowPage", String.valueOf(nowPage));
        params.put("promotionUuid", promotionUuid);
        MKNetworkWrap.getInstance().callAppApi("getTMProduct", params, new TmProductCallback(businessCallback));
    }

    public static void fetchProductDetail(String productUuid, String promotionUuid,
                                          BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.get());
        params.put("productUuid", productUuid);
        // A null promotionUuid leaves the key out of the request entirely, whereas fetchTMProducts
        // and fetchStoreGroom put their String arguments in as given, null included.
        if (promotionUuid != null)
            params.put("promotionUuid", promotionUuid);

        MKNetworkWrap.getInstance().callAppApi("getProductDetailPage", params, new ProductDetailCallback(callback));
    }

    public static void fetchStoreGroom(String mobCompNo,
                                       int nowPage,
                                       int pageShow,
                                       final BusinessCallback businessCallback) {
        HashMap<String, String> params = new HashMap<>();

        params.putAll(CommonParams.get());
        params.put("mobCompNo", mobCompNo);
        params.put("pageShow", String.valueOf(pageShow));
        params.put("nowPage", String.valueOf(nowPage));
        MKNetworkWrap.getInstance().callAppApi("getStoreGroom", params, new StoreGroomCallback(businessCallback));
    }
}
