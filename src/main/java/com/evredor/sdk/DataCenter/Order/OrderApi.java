/*
 * Provides static entry points for order, checkout, promotion, coupon and payment requests. Most
 * methods build a fresh string map seeded with CommonParams.getParams(), add their own keys, and
 * pass the map with an action name to MKNetworkWrap.getInstance().callAppApi. They wrap the
 * caller's BusinessCallback in an action-specific listener that handles the reply.
 * registerAllinPayUser is the exception: it skips the common parameters and posts JSON through
 * NetworkClient. No state is shared between calls except the preference values written by
 * getHuiytWapOrderInfo and getOpenWeixinSignOrderInfo. saveOrderForFastBuy and saveOrder pack
 * nested order data into JSON strings inside the flat parameter map.
 */
package com.evredor.sdk.DataCenter.Order;

import android.text.TextUtils;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKNetworkWrap;
import com.evredor.sdk.DataCenter.Order.Model.CartManagerModel;
import com.evredor.sdk.DataCenter.Order.Model.InvoiceModel;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.CommonParams;
import com.evredor.sdk.util.JsonParser;
import com.evredor.sdk.util.PreferenceUtil;
import com.evredor.sdk.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderApi {

	/**
	 * 订单详情
	 *
	 * @param orderUuid
	 * @param callback
	 */
	public static void getOrderDetail (String orderUuid, BusinessCallback callback) {
		// The common parameters go in first, so any call-specific key added afterwards with the
		// same name replaces the common value.
		HashMap<String, String> params = new HashMap<>();
		params.putAll(CommonParams.getParams());
		params.put("orderUuid", orderUuid);

		// The action string chooses the server operation, and OrderDetailCallback parses the reply
		// before anything reaches the caller's callback.
		MKNetworkWrap.getInstance().callAppApi("getOrderDetail", params, new OrderDetailCallback(callback));
	}

	/**
	 * 取消订单
	 *
	 * @param orderUuid
	 * @param cancelReason
	 * @param callback
	 */
	public static void cancelOrder (String orderUuid, String cancelReason, BusinessCallback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.putAll(CommonParams.getParams());
		params.put("orderUuid", orderUuid);
		params.put("cancelReason", cancelReason);

		// The cancel reason is sent exactly as given, including null, since HashMap accepts null
		// values.
		MKNetworkWrap.getInstance().callAppApi("cancelOrder", params, new CancelOrderCallback(callback));
	}

	/**
	 * 删除订单
	 *
	 * @param orderUuid
	 * @param callback
	 */
	public static void deleteOrder (String orderUuid, BusinessCallback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.putAll(CommonParams.getParams());
		params.put("orderUuid", orderUuid);

		MKNetworkWrap.getInstance().callAppApi("deleteOrder", params, new DeleteOrderCallback(callback));
	}



	/**
	 * 确定订单收货
	 * @param orderUuid
	 * @param payPassword
	 * @param callback
	 */
	public static void confirmOrderReceiveWithPassword (String orderUuid, String payPassword, BusinessCallback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.putAll(CommonParams.getParams());
		// The order id is sent under the key "orderId" even though the parameter is named
		// orderUuid.
		params.put("orderId", orderUuid);
		// Only null leaves out the password; an empty string is still sent as an empty value.
		if (payPassword != null){
			params.put("payPassword",payPassword);
		}

		MKNetworkWrap.getInstance().callAppApi("orderConfirmReceive", params, new OrderConfirmReceiveCallback(callback));
	}

	/**
	 * 确定订单收货
	 *
	 * @param orderUuid
	 * @param callback
	 */
	public static void confirmOrderReceive (String orderUuid, BusinessCallback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.putAll(CommonParams.getParams());
		params.put("orderId", orderUuid);

		// This calls the same action as confirmOrderReceiveWithPassword, never sends payPassword,
		// and uses a different callback wrapper.
		MKNetworkWrap.getInstance().callAppApi("orderConfirmReceive", params, new OrderConfirmReceiveSimpleCallback(callback));
	}

	/**
	 * 立即购买
	 *
	 * @param productUuid
	 * @param skuNo
	 * @param number
	 * @param chooseAreaId
	 * @param extraParams
	 * @param callback
	 */
	public static void fastBuy(String productUuid, String skuNo, String number, String chooseAreaId, HashMap<String, String> extraParams, BusinessCallback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.putAll(CommonParams.getParams());

		params.put("productUuid", productUuid);
		// TextUtils.isEmpty treats null and "" the same way, so each of these optional keys is
		// left out entirely rather than sent empty.
		if (!TextUtils.isEmpty(skuNo)) {
			params.put("skuNo", skuNo);
		}
		if (!TextUtils.isEmpty(number)) {
			params.put("number", number);
		}
		if (!TextUtils.isEmpty(chooseAreaId)) {
			// In this method the area id travels under "chooseId", while saveOrderForFastBuy and
			// saveOrder use "chooseAreaId".
			params.put("chooseId", chooseAreaId);
		}
		if (extraParams != null) {
			// The extra parameters are merged last, so they can override any key set above,
			// including productUuid and the common parameters.
			params.putAll(extraParams);
		}

		MKNetworkWrap.getInstance().callAppApi("fastbuy", params, new FastBuyCallback(callback));
	}


	/**
	 * 购物车单个或多个商品的结算
	 *
	 * @param productAndAttrIds
	 * @param chooseAreaId
	 * @param extraParams
	 * @param refresh
	 * @param callback
	 */
	public static void toOrderConfirm(String productAndAttrIds, String chooseAreaId, HashMap<String, String> extraParams, boolean refresh, BusinessCallback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.putAll(CommonParams.getParams());

		params.put("productAndAttrIds", productAndAttrIds);
		// Here the extra parameters are merged before chooseId and refresh, so those two keys win
		// over same-named entries in extraParams.
		if (extraParams != null) {
			params.putAll(extraParams);
		}
		if (!TextUtils.isEmpty(chooseAreaId)) {
			params.put("chooseId", chooseAreaId);
		}
		// The boolean is sent as the text "true" or "false".
		params.put("refresh", String.valueOf(refresh));

		MKNetworkWrap.getInstance().callAppApi("toOrderConfirm", params, new ToOrderConfirmCallback(callback));
	}

	/**
	 * 个体选择商品促销
	 *
	 * @param promotionId
	 * @param attrId
	 * @param callback
	 */
	public static void chooseProductPromotion(String promotionId, String attrId, BusinessCallback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.putAll(CommonParams.getParams());

		params.put("promotionId", promotionId);
		params.put("attrId", attrId);

		// This sends the same keys to the same action as chooseProductPromotionByAttr; only the
		// callback wrapper class differs.
		MKNetworkWrap.getInstance().callAppApi("chooseProductPromotion", params, new ChooseProductPromotionCommitCallback(callback));
	}


	/**
	 * 批量商家选择促销活动
	 *
	 * @param storeId
	 * @param promotionId
	 * @param callback
	 */
	public static void chooseStorePromotionByStore(String storeId, String promotionId, BusinessCallback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.putAll(CommonParams.getParams());

		params.put("storeId", storeId);
		params.put("promotionId", promotionId);

		// chooseStorePromotion calls the same action with its arguments in the reverse order
		// (promotionId, storeId), so check the order at each call site.
		MKNetworkWrap.getInstance().callAppApi("chooseStorePromotion", params, new ChooseStorePromotionCommitCallback(callback));
	}



	/**
	 * 立即购买提交订单
	 *
	 * @param storeId
	 * @param productId
	 * @param skuNo
	 * @param number
	 * @param chooseAreaId
	 * @param cartTotal
	 * @param invoiceModel
	 * @param storeNote
	 * @param nowCouponUuid
	 * @param couponReduce
	 * @param storePromotionUuid
	 * @param reduceMoney
	 * @param offlineCouponReduceMoney
	 * @param offlineCouponNo
	 * @param affix
	 * @param productPromotionUuid
	 * @param payType
	 * @param invitationCode
	 * @param callback
	 */
	public static void saveOrderForFastBuy(String storeId, String productId, String skuNo, String number,
										   String chooseAreaId, String cartTotal, InvoiceModel invoiceModel, String storeNote,
										   String nowCouponUuid, String couponReduce, String storePromotionUuid, String reduceMoney, String offlineCouponReduceMoney,
										   String offlineCouponNo, String affix, String productPromotionUuid, String payType,
										   String invitationCode, BusinessCallback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.putAll(CommonParams.getParams());

		// Each of these five top-level values turns null or empty into "", so the key is always
		// present.
		if (skuNo != null && skuNo.length() > 0) {
			params.put("skuNo", skuNo);
		} else {
			params.put("skuNo", "");
		}

		if (productId != null && productId.length() > 0) {
			params.put("productUuid", productId);
		} else {
			params.put("productUuid", "");
		}

		if (number != null && number.length() > 0) {
			params.put("number", number);
		} else {
			params.put("number", "");
		}

		if (chooseAreaId != null && chooseAreaId.length() > 0) {
			params.put("chooseAreaId", chooseAreaId);
		} else {
			params.put("chooseAreaId", "");
		}

		if (cartTotal != null && cartTotal.length() > 0) {
			params.put("cartTotal", cartTotal);
		} else {
			params.put("cartTotal", "");
		}
		
		// The invitation code is put in unchecked and may be null.
		params.put("invitationCode", invitationCode);

		HashMap<String, String> productPromotionMap = new HashMap<>();
		// productPromotions is added only when both skuNo and productPromotionUuid are non-empty.
		// For example, skuNo "S1" and promotion "P9" become a one-entry map S1→P9, which is turned
		// into JSON text.
		if (skuNo != null && skuNo.length() > 0) {
			if (productPromotionUuid != null && productPromotionUuid.length() > 0) {
				productPromotionMap.put(skuNo, productPromotionUuid);
				String productPromotionMapStr = JsonParser.mapToJsonStr(productPromotionMap);
				params.put("productPromotions", productPromotionMapStr);
			}
		}

		// The two maps nest: cartMap holds the per-store order fields and is turned into a JSON
		// string. That string is stored as a value under storeId in cartStoreMap, which is turned
		// into JSON again and sent as "cartStore".
		HashMap<String, String> cartStoreMap = new HashMap<>();
		HashMap<String, String> cartMap = new HashMap<>();

		// Every optional field below turns null or empty into "", so each cartMap key is always
		// sent.
		if (storeNote != null) {
			cartMap.put("storeNote", ((storeNote != null && storeNote.length() > 0) ? storeNote : ""));
		} else {
			cartMap.put("storeNote", "");
		}

		// These keys end in "c" (invoiceCatec, invoiceTypec and so on) and differ from the
		// InvoiceModel getter names.
		if (invoiceModel != null && invoiceModel.getInvoiceCate() != null) {
			cartMap.put("invoiceCatec", (invoiceModel.getInvoiceCate() != null && invoiceModel.getInvoiceCate().length() > 0) ? invoiceModel.getInvoiceCate() : "");
		} else {
			cartMap.put("invoiceCatec", "");
		}

		// The invoice type is the only field with a non-empty fallback. If invoiceModel or its
		// type is null, the fixed default text is sent; if the type is non-null but empty, "" is
		// sent instead.
		if (invoiceModel != null && invoiceModel.getInvoiceType() != null) {
			cartMap.put("invoiceTypec", (invoiceModel.getInvoiceType() != null && invoiceModel.getInvoiceType().length() > 0) ? invoiceModel.getInvoiceType() : "");
		} else {
			cartMap.put("invoiceTypec", "普通发票");
		}

		if (invoiceModel != null && invoiceModel.getInvoiceTitle() != null) {
			cartMap.put("invoiceTitlec", (invoiceModel.getInvoiceTitle() != null && invoiceModel.getInvoiceTitle().length() > 0) ? invoiceModel.getInvoiceTitle() : "");
		} else {
			cartMap.put("invoiceTitlec", "");
		}

		if (invoiceModel != null && invoiceModel.getInvoiceContent() != null) {
			cartMap.put("invoiceContentc", (invoiceModel.getInvoiceContent() != null && invoiceModel.getInvoiceContent().length() > 0) ? invoiceModel.getInvoiceContent() : "");
		} else {
			cartMap.put("invoiceContentc", "");
		}

		if (nowCouponUuid != null) {
			cartMap.put("nowCouponId", ((nowCouponUuid != null && nowCouponUuid.length() > 0) ? nowCouponUuid : ""));
		} else {
			cartMap.put("nowCouponId", "");
		}

		if (couponReduce != null) {
			cartMap.put("couponReduce", ((couponReduce != null && couponReduce.length() > 0) ? couponReduce : ""));
		} else {
			cartMap.put("couponReduce", "");
		}

		if (storePromotionUuid != null) {
			cartMap.put("storePromotionUuid", ((storePromotionUuid != null && storePromotionUuid.length() > 0) ? storePromotionUuid : ""));
		} else {
			cartMap.put("storePromotionUuid", "");
		}

		if (reduceMoney != null) {
			cartMap.put("reduceMoney", ((reduceMoney != null && reduceMoney.length() > 0) ? reduceMoney : ""));
		} else {
			cartMap.put("reduceMoney", "");
		}

		if (offlineCouponReduceMoney != null) {
			cartMap.put("offlineCouponReduceMoney", ((offlineCouponReduceMoney != null && offlineCouponReduceMoney.length() > 0) ? offlineCouponReduceMoney : ""));
		} else {
			cartMap.put("offlineCouponReduceMoney", "");
		}

		if (offlineCouponNo != null) {
			cartMap.put("offlineCouponNo", ((offlineCouponNo != null && offlineCouponNo.length() > 0) ? offlineCouponNo : ""));
		} else {
			cartMap.put("offlineCouponNo", "");
		}

		if (payType != null) {
			cartMap.put("payType", ((payType != null && payType.length() > 0) ? payType : ""));
		} else {
			cartMap.put("payType", "");
		}

		if (affix != null) {
			cartMap.put("affix", ((affix != null && affix.length() > 0) ? affix : ""));
		} else {
			cartMap.put("affix", "");
		}

		String cartMapStr = JsonParser.mapToJsonStr(cartMap);

		// storeId is the only key, so cartStore always carries exactly one store.
		cartStoreMap.put(storeId, cartMapStr);
		String cartStoreMapStr = JsonParser.mapToJsonStr(cartStoreMap);
		params.put("cartStore", cartStoreMapStr);

		MKNetworkWrap.getInstance().callAppApi("saveOrderForFastBuy", params, new SaveOrderForFastBuyCallback(callback));
	}


	/**
	 * 购物车提交订单
	 *
	 * @param chooseAreaId
	 * @param cartManagerList
	 * @param invitationCode
	 * @param callback
	 * @throws JSONException
	 */
	public static void saveOrder(String chooseAreaId, CartManagerModel[] cartManagerList, String invitationCode, BusinessCallback callback) throws JSONException {
		// Builds one JSON object per CartManagerModel, in array order, and sends the whole array
		// as a single string parameter.
		JSONArray array = new JSONArray();
		// cartManagerList must not be null, or reading its length throws NullPointerException. An
		// empty array is sent as "[]".
		for (int i = 0; i < cartManagerList.length; i++) {
			JSONObject object = new JSONObject();
			CartManagerModel cartManagerModel = cartManagerList[i];

			// Each element must be non-null, because its getters are called here.
			if (cartManagerModel.getStoreUuid() != null && cartManagerModel.getStoreUuid().length() > 0) {
				object.put("storeUuid", cartManagerModel.getStoreUuid());
			} else {
				object.put("storeUuid", "");
			}

			if (cartManagerModel != null && cartManagerModel.getInvoiceTitlec() != null
					&& cartManagerModel.getInvoiceTitlec().length() > 0) {
				object.put("invoiceTitlec", cartManagerModel.getInvoiceTitlec());
			} else {
				object.put("invoiceTitlec", "");
			}

			if (cartManagerModel != null && cartManagerModel.getInvoiceContentc() != null
					&& cartManagerModel.getInvoiceContentc().length() > 0) {
				object.put("invoiceContentc", cartManagerModel.getInvoiceContentc());
			} else {
				object.put("invoiceContentc", "");
			}

			if (cartManagerModel != null && cartManagerModel.getInvoiceTypec() != null
					&& cartManagerModel.getInvoiceTypec().length() > 0) {
				object.put("invoiceTypec", cartManagerModel.getInvoiceTypec());
			} else {
				// Unlike the fast-buy path, an empty invoice type here also gets the default text,
				// because the length check is part of the condition.
				object.put("invoiceTypec", "普通发票");
			}

			if (cartManagerModel != null && cartManagerModel.getInvoiceCatec() != null
					&& cartManagerModel.getInvoiceCatec().length() > 0) {
				object.put("invoiceCatec", cartManagerModel.getInvoiceCatec());
			} else {
				object.put("invoiceCatec", "");
			}

			if (cartManagerModel.getTotalMoney() != null && cartManagerModel.getTotalMoney().length() > 0) {
				// The model's totalMoney is sent under the name "storeTotalMoney"; null or empty
				// becomes "".
				object.put("storeTotalMoney", cartManagerModel.getTotalMoney());
			} else {
				object.put("storeTotalMoney", "");
			}
			// The note is put as-is; org.json's JSONObject.put with a null value removes the key
			// instead of storing null, so a null note leaves the key out.
			object.put("storeNote", cartManagerModel.getStoreNote());

			array.put(object);
		}

		HashMap<String, String> params = new HashMap<>();
		params.putAll(CommonParams.getParams());

		params.put("chooseAreaId", chooseAreaId);
		params.put("invitationCode", invitationCode);
		// JSONObject.put declares JSONException, and this method passes it on to the caller
		// instead of catching it.
		params.put("cartManagerList", array.toString());

		MKNetworkWrap.getInstance().callAppApi("saveOrder", params, new SaveOrderCallback(callback));
	}


	/**
	 * 个体选择商品促销
	 *
	 * @param promotionId
	 * @param attrId
	 * @param callback
	 */
	public static void chooseProductPromotionByAttr(String promotionId, String attrId,  BusinessCallback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.putAll(CommonParams.getParams());

		params.put("promotionId", promotionId);
		params.put("attrId", attrId);

		// This sends the same keys and action as chooseProductPromotion, but uses
		// ChooseProductPromotionCallback to handle the reply.
		MKNetworkWrap.getInstance().callAppApi("chooseProductPromotion", params, new ChooseProductPromotionCallback(callback));
	}


	/**
	 * 批量商家选择促销活动
	 *
	 * @param promotionId
	 * @param storeId
	 * @param callback
	 */
	public static void chooseStorePromotion(String promotionId, String storeId,  BusinessCallback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.putAll(CommonParams.getParams());

		params.put("promotionId", promotionId);
		params.put("storeId", storeId);

		MKNetworkWrap.getInstance().callAppApi("chooseStorePromotion", params, new ChooseStorePromotionCallback(callback));
	}


	/**
	 * 商家优惠券使用
	 *
	 * @param storeUuid
	 * @param couponUuid
	 * @param offlinecouponcartuuid
	 * @param offlinecouponno
	 * @param callback
	 */
	public static void useCoupon(String storeUuid, String couponUuid,
								 String offlinecouponcartuuid, String offlinecouponno,
								 BusinessCallback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.putAll(CommonParams.getParams());

		// The store UUID is sent under "storeId", and cartUuid below is put unchecked. The coupon
		// values turn null or empty into "".
		params.put("storeId", storeUuid);
		if (couponUuid != null && couponUuid.length() > 0) {
			params.put("couponId", couponUuid);
		} else {
			params.put("couponId", "");
		}

		params.put("cartUuid", offlinecouponcartuuid);

		if (offlinecouponno != null && offlinecouponno.length() > 0) {
			params.put("offlinecouponno", offlinecouponno);
		} else {
			params.put("offlinecouponno", "");
		}

		MKNetworkWrap.getInstance().callAppApi("useCoupon", params, new UseCouponCallback(callback));
	}


    /**
     * 获取支付宝订单信息
     *
     * @param payOrderId
     * @param callback
     */
    public static void getAlipaySignOrderInfo(String payOrderId,  BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getParams());

        params.put("payOrderId", payOrderId);

        MKNetworkWrap.getInstance().callAppApi("getAlipaySignOrderInfo", params, new GetAlipaySignOrderInfoCallback(callback));
    }


    /**
     * 获取Huiyt Wap订单信息
     *
     * @param payOrderId
     * @param sumMoney
     * @param callback
     */
    public static void getHuiytWapOrderInfo(String payOrderId, String sumMoney, BusinessCallback callback) {
        // The order id is saved under the preference key "order_uid" only when it is non-empty, so
        // an empty id leaves any earlier saved value in place.
        if (payOrderId != null && payOrderId.length() > 0) {
            PreferenceUtil.save("order_uid", payOrderId);
        }

        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getParams());

        params.put("payOrderId", payOrderId);

        MKNetworkWrap.getInstance().callAppApi("getHuiytWapOrderInfo", params, new GetHuiytWapOrderInfoCallback(callback));
    }


    /**
     * 获取微信开放订单信息
     *
     * @param payOrderId
     * @param sumMoney
     * @param callback
     */
    public static void getOpenWeixinSignOrderInfo(String payOrderId, String sumMoney, BusinessCallback callback) {
        if (payOrderId != null && payOrderId.length() > 0) {
            // This shares the "order_uid" key with getHuiytWapOrderInfo, so whichever of the two
            // runs last decides the saved value.
            PreferenceUtil.save("order_uid", payOrderId);
        }

        // sumMoney is kept only in preferences under "sum_money"; the request itself carries
        // payOrderId alone.
        if (sumMoney != null && sumMoney.length() > 0) {
            PreferenceUtil.save("sum_money", sumMoney);
        }

        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getParams());

        params.put("payOrderId", payOrderId);

        MKNetworkWrap.getInstance().callAppApi("getOpenWeixinSignOrderInfo", params, new GetOpenWeixinSignOrderInfoCallback(callback));
    }


    /**
     * 获取订单取消原因
     *
     * @param callback
     */
    public static void getOrderCancelReason(BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getParams());

        // No call-specific keys are added; only the common parameters are sent.
        MKNetworkWrap.getInstance().callAppApi("getOrderCancelReason", params, new GetOrderCancelReasonCallback(callback));
    }

    /**
     * 虚拟支付
     *
     * @param payOrderId
     * @param callback
     */
    public static void virtualPay(String payOrderId, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getParams());

        params.put("payOrderId", payOrderId);
        MKNetworkWrap.getInstance().callAppApi("virtualPay", params, new VirtualPayCallback(callback));
    }

    /**
     * 物流跟踪
     *
     * @param orderUuid
     * @param callback
     */
    public static void viewLogistics(String orderUuid, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getParams());

        // The order id is sent under "orderId".
        params.put("orderId", orderUuid);
        MKNetworkWrap.getInstance().callAppApi("viewLogistics", params, new ViewLogisticsCallback(callback));
    }


    /**
     * 检查订单是否被投诉过
     *
     * @param orderUuid
     * @param callback
     */
    public static void checkOrderIsComplainted(String orderUuid, BusinessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getParams());

        // Here the order id travels under the key "orderDetailUuid".
        params.put("orderDetailUuid", orderUuid);
        MKNetworkWrap.getInstance().callAppApi("checkOrderIsComplainted", params, new CheckOrderIsComplaintedCallback(callback));
    }


	/**
	 * 注册通联系统用户信息
	 *
	 * @param userId
	 * @param callback
	 */
	public static void registerAllinPayUser(String userId, BusinessCallback callback) {
		// Sign Parameters
		Map<String, String> params = new HashMap<>();
		// This method leaves out CommonParams and callAppApi. It builds its fields directly and
		// posts them as JSON through NetworkClient.postJson.
		params.put("signType", "0");
		params.put("merchantId", "YOUR_MERCHANT_ID");
		params.put("partnerUserId", userId); //  注册系统用户ID
		// The signature is computed by SignUtil.sign over userId alone, so signType and merchantId
		// are not part of the signed input here.
		String signMingStr = SignUtil.sign(userId);
		params.put("signMsg", signMingStr);

		NetworkClient.getInstance().postJson("https://cashier.allinpay.com/usercenter/merchant/UserInfo/reg.do", params, new AllinpayUserInfoCallback(callback));
	}


	/**
	 * 生成通联系统订单信息
	 *
	 * @param payOrderId
	 * @param payType
	 * @param callback
	 */
	public static void generateAllinPayOrder(String payOrderId, int payType, BusinessCallback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.putAll(CommonParams.getParams());

		params.put("orderId", payOrderId);
		// The int pay type is sent as its decimal text, for example 2 becomes "2".
		params.put("payType", String.valueOf(payType));
		MKNetworkWrap.getInstance().callAppApi("generateAllinPayOrder", params, new AllinpayDataCallback(callback));
	}

}
