/*
 * Static entry points for product requests. Each method starts from the common parameters, adds
 * its own keys as strings, and passes the map with an endpoint name to the shared MKNetworkWrap
 * instance, pairing it with a listener that wraps the caller's BusinessCallback. Results arrive
 * later through that listener. Keys put after the common parameters replace any common value with
 * the same name. Only getFrontCategories goes through requestWithCache and needs a Context.
 */
package com.evredor.sdk.DataCenter.Item;

import android.content.Context;
import android.text.TextUtils;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKNetworkWrap;
import com.evredor.sdk.DataCenter.Item.Model.ProductSearchParams;
import com.evredor.sdk.util.CommonParams;

import java.util.HashMap;

public class ProductApi {

    /**
     * Page numbers are sent as decimal strings: for example, now_page 2 and page_show 20 become
     * nowPage "2" and pageShow "20".
     */
    public static void getBrands(int now_page, int page_show, BusinessCallback callback) {
        HashMap<String,String> paramters = new HashMap<>();
        paramters.putAll(CommonParams.getCommonParams());
        paramters.put("nowPage", String.valueOf(now_page));
        paramters.put("pageShow", String.valueOf(page_show));

        MKNetworkWrap.getInstance().callAppApi("getPNames", paramters, new BrandCallback(callback));
    }

    public static void getFrontCategories(Context context, BusinessCallback callback) {
        HashMap<String, String> paraters = new HashMap<>();
        paraters.putAll(CommonParams.getCommonParams());

        // Uses requestWithCache with the given Context and a false flag instead of callAppApi; the
        // listener wraps the callback the same way as the other requests.
        MKNetworkWrap.getInstance().requestWithCache(context, "getFrontCategorys", paraters, new CategoryCallback(callback), false);
    }

    public static void searchProducts(int now_page,int page_show, ProductSearchParams paramters,
                                      BusinessCallback callback) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.putAll(CommonParams.getCommonParams());

        // The params object is dereferenced at once, so it must not be null. Page values are
        // always sent, while each filter is added only when TextUtils.isEmpty reports it non-null
        // and non-empty.
        String search_key = paramters.getSearchKey();
        String category_uuid = paramters.getCategoryUuid();
        String start_price = paramters.getStartPrice();
        String end_price = paramters.getEndPrice();
        String sort_by = paramters.getSortBy();
        String sort_type = paramters.getSortType();
        String attr_value = paramters.getAttrValue();

        requestParams.put("nowPage", String.valueOf(now_page));
        requestParams.put("pageShow", String.valueOf(page_show));

        // For example, searchKey "shoe" with every other filter null or empty sends the common
        // parameters plus nowPage, pageShow and searchKey only.
        if (!TextUtils.isEmpty(search_key)) {
            requestParams.put("searchKey", search_key);
        }

        if (!TextUtils.isEmpty(category_uuid)) {
            requestParams.put("categoryUuid", category_uuid);
        }

        if (!TextUtils.isEmpty(start_price)) {
            requestParams.put("startPrice", start_price);
        }

        if (!TextUtils.isEmpty(end_price)) {
            requestParams.put("endPrice", end_price);
        }

        if (!TextUtils.isEmpty(sort_by)) {
            requestParams.put("sortBy", sort_by);
        }

        if (!TextUtils.isEmpty(sort_type)) {
            requestParams.put("sortType", sort_type);
        }

        if (!TextUtils.isEmpty(attr_value)) {
            requestParams.put("attrValue", attr_value);
        }

        MKNetworkWrap.getInstance().callAppApi("search", requestParams, new SearchCallback(callback));
    }

    public static void getComments(String uuid, String star_type, int now_page, int page_show, BusinessCallback callback) {
        HashMap<String, String> paraters = new HashMap<>();
        paraters.putAll(CommonParams.getCommonParams());
        paraters.put("productUuid", uuid);
        // Unlike search, the star type is skipped only when null, so an empty string is still sent
        // as type.
        if (star_type != null) {
            paraters.put("type", star_type);
        }
        paraters.put("nowPage", String.valueOf(now_page));
        paraters.put("pageShow", String.valueOf(page_show));

        MKNetworkWrap.getInstance().callAppApi("getComments", paraters, new CommentsCallback(callback));

    }

    public static void selectSpec(String uuid, String select_uuid, String promotion_uuid, BusinessCallback callback) {
        HashMap<String, String> paraters = new HashMap<>();
        paraters.putAll(CommonParams.getCommonParams());

        // The product and selected uuids are always put, even when null, while the promotion uuid
        // is added only when non-null.
        paraters.put("productUuid", uuid);
        paraters.put("selectUuids", select_uuid);

        if (promotion_uuid != null) {
            paraters.put("promotionUuid", promotion_uuid);
        }

        MKNetworkWrap.getInstance().callAppApi("selectSpec", paraters, new SpecCallback(callback));
    }

    public static void addToCart(String product_uuid, String attr_ids, String suit_product_uuids, String buy_num, BusinessCallback callback) {
        HashMap<String, String> paraters = new HashMap<>();
        paraters.putAll(CommonParams.getCommonParams());

        // productUuid, attrIds and buyNum are always put as given, while suitProductUuids is added
        // only when non-null. buy_num is already a string and is sent unchanged.
        paraters.put("productUuid", product_uuid);
        paraters.put("attrIds", attr_ids);

        if (suit_product_uuids != null) {
            paraters.put("suitProductUuids", suit_product_uuids);
        }

        paraters.put("buyNum", buy_num);

        MKNetworkWrap.getInstance().callAppApi("addCart", paraters, new AddCartCallback(callback));
    }

    public static void addGroupToCart(String uuidAndSkuNoIdArr, BusinessCallback callback) {
        HashMap<String, String> paraters = new HashMap<>();
        paraters.putAll(CommonParams.getCommonParams());

        paraters.put("productUuidAndSkuNoIdArr", uuidAndSkuNoIdArr);
        // The quantity is fixed at "1" for the whole group; the caller supplies only the combined
        // productUuidAndSkuNoIdArr string.
        paraters.put("buyNum", "1");

        MKNetworkWrap.getInstance().callAppApi("addGroupProductTocart", paraters, new AddGroupCartCallback(callback));
    }

    public static void getProductGroup(String productUuid, BusinessCallback callback) {
        HashMap<String, String> paraters = new HashMap<>();
        paraters.putAll(CommonParams.getCommonParams());
        // The product uuid is sent under mainProductUuid, and ProductGroupCallback parses the
        // reply into a ProductGroupResponse.
        paraters.put("mainProductUuid", productUuid);

        MKNetworkWrap.getInstance().callAppApi("getProductGroup", paraters, new ProductGroupCallback(callback));
    }
}
