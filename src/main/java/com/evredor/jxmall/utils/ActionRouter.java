/*
 * Turns an action description string into a screen launch. openAction first parses the string as
 * JSON into an action-type record. If that parse throws, it reads the string as a URI and builds
 * the record from a qw URI's authority and query, or from an http(s) link's query and path. It
 * then compares the record's action code with the constants and starts the matching activity,
 * passing the action id, and sometimes the title, as extras. Product actions go through
 * openProduct, which receives the product id and an optional promotion id split out of the action
 * id.
 */
package com.evredor.jxmall.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.evredor.jxmall.activity.LoveHomeActivity;
import com.evredor.jxmall.activity.ReNewActivity;
import com.evredor.jxmall.activity.collect.CollectionShopActivity;
import com.evredor.jxmall.activity.common.WebViewActivity;
import com.evredor.jxmall.activity.goods.DetailActivity;
import com.evredor.jxmall.activity.goods.ProductListActivity;
import com.evredor.jxmall.activity.integral.IntegralActivity;
import com.evredor.jxmall.activity.mine.CouponManagerActivity;
import com.evredor.jxmall.activity.special.SpecialFlashSaleActivity;
import com.evredor.jxmall.activity.store.RecommendStoreActivity;
import com.evredor.jxmall.activity.store.StoreHomeActivity;
import com.evredor.jxmall.activity.store.StoreInfoActivity;
import com.evredor.sdk.DataCenter.ActionTypeInfo;
import com.evredor.sdk.util.GsonUtils;

import java.util.List;

public class ActionRouter {
    /**
     * Action codes that the dispatch below compares against the record's code with equals.
     */
    public static final String STORE_HOME = "S_0"; //店铺首页
    public static final String STORE_INFO = "S_1"; //店铺详情

    public static final String CATEGORY_LIST = "P_L_C_0"; // 分类产品列表
    public static final String BRAND_LIST = "P_L_O_0"; // 品牌产品列表

    public static final String PRODUCT = "P_0"; // 产品详情

    public static final String WEB_PAGE = "A_0"; //web地址

    public static final String WEB_PAGE_ALT = "A_0_1"; //web地址，另一种加载方式

    public static final String FLASH_SALE = "A_1"; //秒杀详情页面

    public static final String ACTION_TYPE_2 = "A_2"; //预留

    public static final String ACTION_TYPE_3 = "A_3"; //预留

    public static final String SEARCH_PRODUCT = "Q_P_0"; // 产品搜索
    public static final String SEARCH_STORE = "Q_S_0"; // 搜索店铺

    public static final String INTEGRAL = "M_I_0"; // 积分
    public static final String COUPON = "M_C_0"; // 卡券
    public static final String COLLECTION_SHOP = "M_S_0"; // 收藏店铺
    public static final String COLLECTION_PRODUCT = "M_P_0"; // 收藏产品

    public static final String PRODUCT_SCAN = "P_SC_0"; // 扫描产品

    public static final String RECOMMEND_STORE = "S_RM_0"; // 推荐店铺

    public static final String BANNER = "B_0"; //首页banner跳转


    public static final void openAction(Context context, String actionJson) {

        // Stays null when the fallback URI's scheme is not qw, http or https, and then nothing is
        // opened.
        ActionTypeInfo actionInfo = null;
        // Only a JsonParseException leads to the URI fallback; any other exception thrown while
        // parsing leaves the method.
        try {
            actionInfo = GsonUtils.fromJson(actionJson, ActionTypeInfo.class);
        } catch (JsonParseException e) {
            Log.e("ActionClickUtil", e.getMessage());
            e.printStackTrace();

            Uri actionUri = Uri.parse(actionJson);
            String scheme = actionUri.getScheme();
            String authority = actionUri.getAuthority();
            String path = actionUri.getPath();

            if ("qw".equals(scheme)) {
                actionInfo = new ActionTypeInfo();
                actionInfo.setActionCode(authority);

                String actionId = actionUri.getQueryParameter("actionId");
                String promotionItemUid = actionUri.getQueryParameter("huodongId");
                String actionTitle = actionUri.getQueryParameter("title");
                // The promotion id is attached only when an actionId exists, joined by the
                // ampersand that the product branch later splits on.
                if (!TextUtils.isEmpty(actionId)) {
                    actionInfo.setActionId(actionId);
                    if (!TextUtils.isEmpty(promotionItemUid)) {
                        actionInfo.setActionId(actionId + "&" + promotionItemUid);
                    }
                }

                // The title is set even when the parameter is absent, leaving it null.
                actionInfo.setActionTitle(actionTitle);
            }  else if ("http".equals(scheme) || "https".equals(scheme)) {
                // An http(s) link is tested in this order: a categoryUuid query opens a category
                // list, then a keyword query searches products, then the path segments are
                // checked, and otherwise the whole link opens as a web page.
                String shopKeyword = actionUri.getQueryParameter("keyword");
                String categoryUuid = actionUri.getQueryParameter("categoryUuid");
                List<String> host = actionUri.getPathSegments();

                if (!TextUtils.isEmpty(categoryUuid)) {
                    actionInfo = new ActionTypeInfo();
                    actionInfo.setActionCode(CATEGORY_LIST);
                    actionInfo.setActionId(categoryUuid);

                } else {

                    if (!TextUtils.isEmpty(shopKeyword)) {
                        actionInfo = new ActionTypeInfo();
                        actionInfo.setActionCode(SEARCH_PRODUCT);
                        actionInfo.setActionId(shopKeyword);

                    } else if (host != null && host.size() >= 3) {

                        // If segment 1 is toShopPage, segment 2 becomes the store id; for example
                        // /m/toShopPage/55 yields the segment list [m, toShopPage, 55] and store
                        // 55.
                        if ("toShopPage".equals(host.get(1)) && host.size() >= 3) {
                            actionInfo = new ActionTypeInfo();
                            actionInfo.setActionCode(STORE_HOME);
                            actionInfo.setActionId(host.get(2));

                        } else if ("toProduct".equals(host.get(2)) && host.size() >= 4) {
                            // Reached when segment 2 is toProduct and there are at least four
                            // segments; /a/b/toProduct/77 gives product id 77.
                            actionInfo = new ActionTypeInfo();
                            actionInfo.setActionCode(PRODUCT);
                            actionInfo.setActionId(host.get(3));

                        } else {
                            // Three or more segments that match neither pattern fall back to a web
                            // page for the full link.
                            actionInfo = new ActionTypeInfo();
                            actionInfo.setActionCode(WEB_PAGE);
                            actionInfo.setActionId(actionJson);
                        }
                    } else {
                        // Links with fewer than three path segments also open the full original
                        // string as a web page.
                        actionInfo = new ActionTypeInfo();
                        actionInfo.setActionCode(WEB_PAGE);
                        actionInfo.setActionId(actionJson);
                    }
                }

            }
        }

        // Codes are compared with equals on the constant, so a null or unknown code matches no
        // branch, and codes whose branch is empty open nothing.
        if (actionInfo != null) {
            String code = actionInfo.getActionCode();
            if (STORE_HOME.equals(code)) { // store
                Intent intent = new Intent(context, StoreHomeActivity.class);
                intent.putExtra("store_id", actionInfo.getActionId());
                context.startActivity(intent);

            } else if (STORE_INFO.equals(code)) {
                Intent intent = new Intent(context, StoreInfoActivity.class);
                intent.putExtra("store_id", actionInfo.getActionId());
                context.startActivity(intent);

            } else if (CATEGORY_LIST.equals(code)) { // category list
                Intent intent = new Intent(context, ProductListActivity.class);
                intent.putExtra("category_id", actionInfo.getActionId());
                context.startActivity(intent);

            } else if (BRAND_LIST.equals(code)) { // brand list
                Intent intent = new Intent(context, ProductListActivity.class);
                intent.putExtra("brand_name", actionInfo.getActionId());
                context.startActivity(intent);

            } else if (PRODUCT.equals(code)) { // product
                // An empty product id opens nothing.
                if (!TextUtils.isEmpty(actionInfo.getActionId())) {
                    String productId = actionInfo.getActionId();
                    String promotionItemUID = "";

                    // An id such as 123&9 becomes product 123 and promotion 9; for 123& split
                    // drops the trailing empty string, leaving one part and an empty promotion.
                    int index = actionInfo.getActionId().indexOf("&");

                    if (index != -1) {
                        String[] ids = actionInfo.getActionId().split("&");
                        productId = ids[0];
                        if (ids.length > 1) {
                            promotionItemUID = ids[1];
                        }
                    }
                    openProduct(context, productId, promotionItemUID);
                }

            } else if (WEB_PAGE.equals(code)) { // web
                Intent intent = new Intent(context, WebViewActivity.class);
                // The two web codes differ only in this loadType extra: 1 here and -1 in the
                // alternate branch.
                intent.putExtra("loadType", 1);
                intent.putExtra("webActionUrl", actionInfo.getActionId());
                // The title extra is added only when non-empty, so the web screen otherwise uses
                // whatever it does without one.
                if(!TextUtils.isEmpty(actionInfo.getActionTitle())){
                    intent.putExtra("webTitle", actionInfo.getActionTitle());
                }
                context.startActivity(intent);

            }
            else if (WEB_PAGE_ALT.equals(code)) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("loadType", -1);
                intent.putExtra("webActionUrl", actionInfo.getActionId());
                if(!TextUtils.isEmpty(actionInfo.getActionTitle())){
                    intent.putExtra("webTitle", actionInfo.getActionTitle());
                }
                context.startActivity(intent);


            } else if (FLASH_SALE.equals(code)) {
                Intent intent = new Intent(context, SpecialFlashSaleActivity.class);
                intent.putExtra("huodong_id", actionInfo.getActionId());
                // The title is passed even if null, unlike the web branches, which check it first.
                intent.putExtra("key_title", actionInfo.getActionTitle());
                context.startActivity(intent);

            } else if (ACTION_TYPE_2.equals(code)) {
            } else if (ACTION_TYPE_3.equals(code)) {
            } else if (SEARCH_PRODUCT.equals(code)) { // search product
                Intent intent = new Intent(context, ProductListActivity.class);
                intent.putExtra("search_key", actionInfo.getActionId());
                context.startActivity(intent);

            } else if (SEARCH_STORE.equals(code)) {
            } else if (INTEGRAL.equals(code)) {
                context.startActivity(new Intent(context, IntegralActivity.class));

            } else if (COUPON.equals(code)) { // coupon
                context.startActivity(new Intent(context, CouponManagerActivity.class));

            } else if (COLLECTION_SHOP.equals(code)) { // collection shop
                // checkIndex 1 selects the shop tab; the screen's default (0) is the product tab.
                Intent intent = new Intent(context, CollectionShopActivity.class);
                intent.putExtra("checkIndex", 1);
                context.startActivity(intent);

            } else if (COLLECTION_PRODUCT.equals(code)) { // collection product
                Intent intent = new Intent(context, CollectionShopActivity.class);
                intent.putExtra("index", 2);
                context.startActivity(intent);

            } else if (PRODUCT_SCAN.equals(code)) { // product scan
            } else if (RECOMMEND_STORE.equals(code)) { // recommend store
                context.startActivity(new Intent(context, RecommendStoreActivity.class));
            }else if (BANNER.equals(code)){
                // Only the banner ids action_01 and action_02 start a screen; any other id builds
                // this intent and starts nothing.
                Intent intent = new Intent();
                if ("action_01".equals(actionInfo.getActionId())){//续保
                    intent.setClass(context, ReNewActivity.class);
                    context.startActivity(intent);
                }else if ("action_02".equals(actionInfo.getActionId())){
                    intent.setClass(context, LoveHomeActivity.class);
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Starts the product detail screen with the product id and adds the promotion id only when
     * non-empty; the product branch above calls it with an empty string when there is no ampersand
     * part.
     */
    public static void openProduct(Context context, String productId, String promotionItemUID) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("item_uid", productId);
        if (!TextUtils.isEmpty(promotionItemUID)) {
            intent.putExtra("promotion_item_uid", promotionItemUID);
        }
        context.startActivity(intent);
    }
}
