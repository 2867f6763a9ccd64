/*
 * Holds string constants that name the values passed between screens, such as order models, store
 * and product identifiers, search text and after-sale service data. The sender and the reader use
 * the same constant, so both sides agree on the exact key text.
 */
package com.evredor.sdk.util;

/**
 * 常用的交互跳转的Key-Value常量定义
 *
 */
public interface ExtraKeys {
    String orderMainModelKey = "orderMainModel";
    String orderAfterSaleServiceMainModelKey = "orderAfterSaleServiceMainModel";
    String editMethodKey = "edit_method";
    String refundTypeKey = "refundType";
    String itemUidKey = "item_uid";
    String storeIdKey = "store_id";
    String storeNameKey = "store_name";
    String storeModelKey = "store_model";
    String categoryIdKey = "category_id";
    String brandNameKey = "brand_name";
    String keyUrl = "key_url";
    String keyTitle = "key_title";
    String huodongIdKey = "huodong_id";
    String indexKey = "index";
    String searchKey = "search_key";
    String searchStoreKey = "search_store_key";
    String orderIdKey = "order_id";
    String promotionItemUidKey = "promotion_item_uid";
    String productCategoryNameKey = "product_category_name";
    String skuNoKey = "skuNo";
    String buyNumberKey = "buyNumber";
    String checkIdKey = "checkId";
    String intentDetailFromKey = "intent_detail_from";
    String serviceUuidKey = "serviceUuid";
    String complainPersonKey = "complainPerson";
    String orderUuidKey = "orderUuid";
    String productUuidKey = "productUuid";
    String productNoKey = "productNo";
    /**
     * Its value "storeName" differs from storeNameKey's "store_name", so a value stored under one
     * key is not found under the other.
     */
    String storeNameExtraKey = "storeName";
    String orderModelKey = "orderModel";
}
