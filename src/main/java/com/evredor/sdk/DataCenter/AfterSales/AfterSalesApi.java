/*
 * Builds and sends the after-sales requests: listing, submitting, viewing, updating and cancelling
 * applications, requesting arbitration, and saving or fetching return-shipping details. Each
 * method starts from a copy of the common parameters and adds its own keys. It then calls
 * MKNetworkWrap.callAppApi with the API name and a callback class for that request, which decodes
 * the reply for the caller's BusinessCallback. The submit, update, arbitration and return-shipping
 * methods put their form fields as a JSON string under the key "m". Image names travel as one
 * comma-separated string.
 */
package com.evredor.sdk.DataCenter.AfterSales;

import android.text.TextUtils;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKNetworkWrap;
import com.evredor.sdk.DataCenter.AfterSales.Model.SaveOrderAfterModel;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.util.CommonParams;
import com.evredor.sdk.util.JsonParser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AfterSalesApi {

    //查询售后服务列表
    public static void getOrderAfterList(int applyType, int nowPage, int pageShow, final BusinessCallback callback) {
        // The common parameters go in first, so the request keys put afterwards replace any common
        // key with the same name.
        HashMap<String, String> map = new HashMap<String, String>();
        map.putAll(CommonParams.getCommonParams());
        // The ints are sent as decimal text; for example, nowPage 2 and pageShow 10 become "2" and
        // "10".
        map.put("applyType", String.valueOf(applyType));
        map.put("nowPage", String.valueOf(nowPage));
        map.put("pageShow", String.valueOf(pageShow));

        // applyType is also passed to the callback, which uses it only to tag its log line.
        NetworkClient.JsonResultListener listener = new OrderAfterListCallback(applyType, callback);
        MKNetworkWrap.getInstance().callAppApi("getOrderAfterList", map, listener);
    }

    //提交售后申请
    public static void saveOrderAfter(String applyType, SaveOrderAfterModel orderAfterModel, final BusinessCallback callback) {
        // The model's getters are called without a check, so the caller must pass a non-null
        // orderAfterModel.
        HashMap<String, String> map = new HashMap<String, String>();
        map.putAll(CommonParams.getCommonParams());
        String orderUuid = orderAfterModel.getOrderUuid();
        String detailUuid = orderAfterModel.getDetailUuid();
        String afterServiceNum = orderAfterModel.getAfterServiceNum();
        String[] imgName = orderAfterModel.getImgName();
        String customerUuid = orderAfterModel.getCustomerUuid();
        String money = orderAfterModel.getMoney();
        String reason = orderAfterModel.getReason();
        String customerName = orderAfterModel.getCustomerName();
        String customerAddress = orderAfterModel.getCustomerAddress();
        String customerTel = orderAfterModel.getCustomerTel();
        String returnType = orderAfterModel.getReturnType();
        String description = orderAfterModel.getDescription();
        String packageGoodOrNot = orderAfterModel.getPackageGoodOrNot();
        // Only non-empty values go into the JSON body. TextUtils.isEmpty treats both null and ""
        // as empty, so a blank field in the model is left out rather than sent as an empty string.
        JSONObject data = new JSONObject();
        try {
            if(!TextUtils.isEmpty(customerUuid)) {
                data.put("customerUuid", customerUuid);
            }
            if(!TextUtils.isEmpty(money)) {
                data.put("money", money);
            }
            if(!TextUtils.isEmpty(reason)) {
                data.put("reason", reason);
            }
            // applyType is read from the method argument, not from the model.
            if(!TextUtils.isEmpty(applyType)) {
                data.put("applyType", applyType);
            }
            if(!TextUtils.isEmpty(customerName)) {
                data.put("customerName", customerName);
            }
            if(!TextUtils.isEmpty(customerAddress)) {
                data.put("customerAddress", customerAddress);
            }
            if(!TextUtils.isEmpty(customerTel)) {
                data.put("customerTel", customerTel);
            }
            if(!TextUtils.isEmpty(returnType)) {
                data.put("returnType", returnType);
            }
            if(!TextUtils.isEmpty(description)) {
                data.put("description", description);
            }
            if(!TextUtils.isEmpty(packageGoodOrNot)) {
                data.put("packageGoodOrNot", packageGoodOrNot);
            }
        } catch (JSONException e) {
            // A JSONException is only printed. The request still goes out with whatever fields
            // were added before the exception.
            e.printStackTrace();
        }
        // An object with no fields still serializes as {}, so when every body field is empty the
        // server receives m as {}.
        if (!TextUtils.isEmpty(data.toString())) {
            map.put("m", data.toString());
        }
        // The order id, detail id and service number travel as top-level parameters, outside the m
        // body, and are also skipped when empty.
        if(!TextUtils.isEmpty(orderUuid)) {
            map.put("orderUuid", orderUuid);
        }
        if(!TextUtils.isEmpty(detailUuid)) {
            map.put("detailUuid", detailUuid);
        }
        if(!TextUtils.isEmpty(afterServiceNum)) {
            map.put("afterServiceNum", afterServiceNum);
        }
        // Names are joined with commas and no trailing separator; for example,
        // {"a.jpg","b.jpg","c.jpg"} becomes "a.jpg,b.jpg,c.jpg". A null or empty array sends no
        // imgName key at all.
        if(imgName != null && imgName.length > 0) {
            StringBuffer stringBuffer = new StringBuffer("");
            for(int i = 0; i < imgName.length; i++) {
                // The first name is written without a separator and every later name is preceded
                // by a comma. A single-element array {"a.jpg"} therefore gives just "a.jpg".
                if(i == 0) {
                    stringBuffer.append(imgName[i]);
                } else {
                    stringBuffer.append(",");
                    stringBuffer.append(imgName[i]);
                }
            }
            map.put("imgName", stringBuffer.toString());
        }

        // SaveOrderAfterCallback also posts an event after a successful save; the other callbacks
        // here do not.
        NetworkClient.JsonResultListener listener = new SaveOrderAfterCallback(callback);
        MKNetworkWrap.getInstance().callAppApi("saveOrderAfter", map, listener);
    }

    /**
     * Fetches one application by its service id. The id is put without filtering, so a null id is
     * stored as a null map value.
     */
    public static void viewOrderAfter(String serviceUuid, final BusinessCallback callback) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.putAll(CommonParams.getCommonParams());
        map.put("serviceUuid", serviceUuid);

        NetworkClient.JsonResultListener listener = new ViewOrderAfterCallback(callback);
        MKNetworkWrap.getInstance().callAppApi("viewOrderAfter", map, listener);
    }

    //修改售后申请
    public static void updateAfterServiceApply(String applyType, SaveOrderAfterModel orderAfterModel, final BusinessCallback callback) {
        // Builds the same shape of request as saveOrderAfter, with the same top-level ids and the
        // same imgName joining. The m body also carries uuid and afterServiceNo taken from the
        // model.
        HashMap<String, String> map = new HashMap<String, String>();
        map.putAll(CommonParams.getCommonParams());
        String orderUuid = orderAfterModel.getOrderUuid();
        String detailUuid = orderAfterModel.getDetailUuid();
        String afterServiceNum = orderAfterModel.getAfterServiceNum();
        String[] imgName = orderAfterModel.getImgName();
        // The top-level ids are added before the body is built here. The order has no effect,
        // because none of these keys appears in the JSON body.
        if(!TextUtils.isEmpty(orderUuid)) {
            map.put("orderUuid", orderUuid);
        }
        if(!TextUtils.isEmpty(detailUuid)) {
            map.put("detailUuid", detailUuid);
        }
        if(!TextUtils.isEmpty(afterServiceNum)) {
            map.put("afterServiceNum", afterServiceNum);
        }
        String uuid = orderAfterModel.getUuid();
        String afterServiceNo = orderAfterModel.getAfterServiceNo();
        String customerUuid = orderAfterModel.getCustomerUuid();
        String money = orderAfterModel.getMoney();
        String reason = orderAfterModel.getReason();
        String customerName = orderAfterModel.getCustomerName();
        String customerAddress = orderAfterModel.getCustomerAddress();
        String customerTel = orderAfterModel.getCustomerTel();
        String returnType = orderAfterModel.getReturnType();
        String description = orderAfterModel.getDescription();
        String packageGoodOrNot = orderAfterModel.getPackageGoodOrNot();
        JSONObject data = new JSONObject();
        try {
            // Each value is added only when non-empty, so an empty uuid or afterServiceNo is left
            // out of m just like the other fields.
            if(!TextUtils.isEmpty(uuid)) {
                data.put("uuid", uuid);
            }
            if(!TextUtils.isEmpty(afterServiceNo)) {
                data.put("afterServiceNo", afterServiceNo);
            }
            if(!TextUtils.isEmpty(customerUuid)) {
                data.put("customerUuid", customerUuid);
            }
            if(!TextUtils.isEmpty(money)) {
                data.put("money", money);
            }
            if(!TextUtils.isEmpty(reason)) {
                data.put("reason", reason);
            }
            if(!TextUtils.isEmpty(applyType)) {
                data.put("applyType", applyType);
            }
            if(!TextUtils.isEmpty(customerName)) {
                data.put("customerName", customerName);
            }
            if(!TextUtils.isEmpty(customerAddress)) {
                data.put("customerAddress", customerAddress);
            }
            if(!TextUtils.isEmpty(customerTel)) {
                data.put("customerTel", customerTel);
            }
            if(!TextUtils.isEmpty(returnType)) {
                data.put("returnType", returnType);
            }
            if(!TextUtils.isEmpty(description)) {
                data.put("description", description);
            }
            if(!TextUtils.isEmpty(packageGoodOrNot)) {
                data.put("packageGoodOrNot", packageGoodOrNot);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // As in saveOrderAfter, m is still sent as {} when all twelve body fields are empty.
        if (!TextUtils.isEmpty(data.toString())) {
            map.put("m", data.toString());
        }
        if(imgName != null && imgName.length > 0) {
            StringBuffer stringBuffer = new StringBuffer("");
            for(int i = 0; i < imgName.length; i++) {
                if(i == 0) {
                    stringBuffer.append(imgName[i]);
                } else {
                    stringBuffer.append(",");
                    stringBuffer.append(imgName[i]);
                }
            }
            map.put("imgName", stringBuffer.toString());
        }

        NetworkClient.JsonResultListener listener = new UpdateAfterServiceCallback(callback);
        MKNetworkWrap.getInstance().callAppApi("updateAfterServiceApply", map, listener);

    }

    //取消售后申请
    public static void cancelOrderAfter(String serviceUuid, String cancelContent, final BusinessCallback callback) {
        // Both values are put unfiltered, so a null id or cancel reason is stored as a null map
        // value.
        HashMap<String, String> map = new HashMap<String, String>();
        map.putAll(CommonParams.getCommonParams());
        map.put("serviceUuid", serviceUuid);
        map.put("cancelContent", cancelContent);

        NetworkClient.JsonResultListener listener = new CancelOrderAfterCallback(callback);
        MKNetworkWrap.getInstance().callAppApi("cancelOrderAfter", map, listener);
    }

    //提请仲裁
    public static void arbitrateSave(String orderDetailUuid, String[] imgName, String afterServiceUuid, String personUuid,
                                     String applyReason, String description, final BusinessCallback callback) {
        // The arbitration fields are not filtered for emptiness, unlike in the other builders. All
        // four keys go into dataMap whether null or not, and JsonParser.mapToJsonStr turns dataMap
        // into the m string.
        HashMap<String, String> map = new HashMap<String, String>();
        map.putAll(CommonParams.getCommonParams());
        // Besides the common parameters and imgName, orderDetailUuid is the only top-level field
        // of this request.
        map.put("orderDetailUuid", orderDetailUuid);
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("afterServiceUuid", afterServiceUuid);
        dataMap.put("personUuid", personUuid);
        dataMap.put("applyReason", applyReason);
        dataMap.put("description", description);

        map.put("m", JsonParser.mapToJsonStr(dataMap));
        // The images are joined the same way as in saveOrderAfter; for example, {"x.png","y.png"}
        // becomes "x.png,y.png".
        if(imgName != null && imgName.length > 0) {
            StringBuffer stringBuffer = new StringBuffer("");
            for(int i = 0; i < imgName.length; i++) {
                if(i == 0) {
                    stringBuffer.append(imgName[i]);
                } else {
                    stringBuffer.append(",");
                    stringBuffer.append(imgName[i]);
                }
            }
            map.put("imgName", stringBuffer.toString());
        }

        NetworkClient.JsonResultListener listener = new ArbitrateSaveCallback(callback);
        MKNetworkWrap.getInstance().callAppApi("arbitrateSave", map, listener);
    }

    //保存退货物流信息
    public static void saveBackgoods(String[] imgName, String afterServiceUuid, String personUuid,
                                     String logisCompany, String shipmentNote, String backGoodReason, final BusinessCallback callback) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.putAll(CommonParams.getCommonParams());
        // The image names are joined before the body is built. Their place in the map does not
        // matter, because every key is distinct.
        if(imgName != null && imgName.length > 0) {
            StringBuffer stringBuffer = new StringBuffer("");
            for(int i = 0; i < imgName.length; i++) {
                if(i == 0) {
                    stringBuffer.append(imgName[i]);
                } else {
                    stringBuffer.append(",");
                    stringBuffer.append(imgName[i]);
                }
            }
            map.put("imgName", stringBuffer.toString());
        }

        JSONObject data = new JSONObject();
        try {
            // Empty return-shipping fields are skipped, as in saveOrderAfter.
            if(!TextUtils.isEmpty(afterServiceUuid)) {
                data.put("afterServiceUuid", afterServiceUuid);
            }
            if(!TextUtils.isEmpty(personUuid)) {
                data.put("personUuid", personUuid);
            }
            if(!TextUtils.isEmpty(logisCompany)) {
                data.put("logisCompany", logisCompany);
            }
            if(!TextUtils.isEmpty(shipmentNote)) {
                data.put("shipmentNote", shipmentNote);
            }
            if(!TextUtils.isEmpty(backGoodReason)) {
                data.put("backGoodReason", backGoodReason);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // m is put without a check, so it is sent as {} when all five fields are empty.
        map.put("m", data.toString());

        NetworkClient.JsonResultListener listener = new SaveBackgoodsCallback(callback);
        MKNetworkWrap.getInstance().callAppApi("saveBackgoods", map, listener);
    }

    //获取退货信息
    public static void toBackGoods(String serviceUuid, final BusinessCallback callback) {
        // Fetches the return-shipping details of one application. ToBackGoodsCallback decodes the
        // reply as a DeliverGoodsResponse.
        HashMap<String, String> map = new HashMap<String, String>();
        map.putAll(CommonParams.getCommonParams());
        map.put("serviceUuid", serviceUuid);

        NetworkClient.JsonResultListener listener = new ToBackGoodsCallback(callback);
        MKNetworkWrap.getInstance().callAppApi("toBackGoods", map, listener);
    }

}
