/*
 * Entry points for complaint operations: listing, adding, cancelling, deleting and viewing one
 * complaint. Each method copies the shared CommonParams into a new HashMap, adds its own keys, and
 * calls MKNetworkWrap.callAppApi with a server action name and a listener built around the
 * caller's BusinessCallback. The matching *Callback class parses the JSON reply and chooses among
 * onSuccess, onCacheLoaded and onFailure. Because the methods share no state, they can be called
 * in any order.
 */
package com.evredor.sdk.DataCenter.Complaint;

import android.text.TextUtils;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKNetworkWrap;
import com.evredor.sdk.DataCenter.Complaint.Model.ComplaintModel;
import com.evredor.sdk.util.CommonParams;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintApi {

    /**
     * 获得投诉列表
     */

    public static void getComplaintList(int nowPage,
                                        int pageShow,
                                            BusinessCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        // Common parameters go in first, so a page key added below replaces any common entry with
        // the same name.
        params.putAll(CommonParams.getParams());

        // Page numbers are sent as decimal strings with no range check; nowPage 0 is sent as "0"
        // and left for the server to read.
        params.put("nowPage", String.valueOf(nowPage));
        params.put("pageShow", String.valueOf(pageShow));

        MKNetworkWrap.getInstance().callAppApi("getComplaintsList", params, new ComplaintListCallback(callback));
    }

    /**
     * 添加投诉
     */

    public static void addComplaint(String complainType,
                                    ComplaintModel complaintModel,
                                        BusinessCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        // complaintModel is read at once by the getter calls below, so it must not be null.
        params.putAll(CommonParams.getParams());
        String complainPerson = complaintModel.getComplainPerson();   //被投诉的专家或客服的员工
        String personName = complaintModel.getPersonName();           //被投诉的专家或客服的名称
        String mobile = complaintModel.getMobile();                   //被投诉的专家或客服的手机号
        String complainReason = complaintModel.getComplainReason();   //投诉理由
        String orderUuid = complaintModel.getOrderUuid();             //被投诉的订单
        String orderId = complaintModel.getOrderId();
        String storeName = complaintModel.getStoreName();             //被投诉的门店
        String productNo = complaintModel.getProductNo();             //被投诉的商品
        String productUuid = complaintModel.getProductUuid();
        String image1 = complaintModel.getImage1();
        String image2 = complaintModel.getImage2();
        String image3 = complaintModel.getImage3();

        // only non-empty fields are sent
        JSONObject jsonObj = new JSONObject();
        // TextUtils.isEmpty is true for both null and "", so either one drops the key; with
        // complainType "2" and image2 null, the object holds complainType but no image2 key.
        try {
            if (!TextUtils.isEmpty(complainType)) {
                jsonObj.put("complainType", complainType);       // 投诉类型
            }

            if (!TextUtils.isEmpty(complainPerson)) {
                jsonObj.put("complainPerson", complainPerson);   //被投诉的专家或客服的员工
            }

            if (!TextUtils.isEmpty(personName)) {
                jsonObj.put("personName", personName);           //被投诉的专家或客服的名称
            }

            if (!TextUtils.isEmpty(mobile)) {
                jsonObj.put("mobile", mobile);                   //被投诉的专家或客服的手机号
            }

            if (!TextUtils.isEmpty(complainReason)) {
                jsonObj.put("complainReason", complainReason);          //投诉理由
            }

            if (!TextUtils.isEmpty(orderUuid)) {
                jsonObj.put("orderUuid", orderUuid);             //被投诉的订单
            }

            if (!TextUtils.isEmpty(orderId)) {
                jsonObj.put("orderId", orderId);
            }

            if (!TextUtils.isEmpty(storeName)) {
                jsonObj.put("storeName", storeName);             //被投诉的门店
            }

            if (!TextUtils.isEmpty(productNo)) {
                jsonObj.put("productNo", productNo);             //被投诉的商品
            }

            if (!TextUtils.isEmpty(productUuid)) {
                jsonObj.put("productUuid", productUuid);
            }

            if (!TextUtils.isEmpty(image1)) {
                jsonObj.put("image1", image1);
            }

            if (!TextUtils.isEmpty(image2)) {
                jsonObj.put("image2", image2);
            }

            if (!TextUtils.isEmpty(image3)) {
                jsonObj.put("image3", image3);
            }

        } catch (JSONException e) {
            // The error is only printed, and whatever keys were already put are still sent below.
            e.printStackTrace();
        }

        // All complaint fields travel together as one JSON string under the key "m"; if every
        // field is empty, "m" is "{}".
        params.put("m", jsonObj.toString());
        // The AddComplaintCallback made here also posts the after_sales_success event when the
        // server accepts the complaint.
        MKNetworkWrap.getInstance().callAppApi("addOrderComplaint", params, new AddComplaintCallback(callback));
    }

    /**
     *  撤销投诉
     */
    public static void cancelComplaint(String complaintsUuid,
                                         BusinessCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getParams());

        // The uuid is put as given, with no emptiness check, unlike the complaint fields in
        // addComplaint.
        params.put("complaintsUuid", complaintsUuid);

        MKNetworkWrap.getInstance().callAppApi("cancelComplaint", params, new CancelComplaintCallback(callback));
    }

    /**
     * 删除投诉
     */
    public static void deleteComplaint(String complaintsUuid,
                                         BusinessCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getParams());

        params.put("complaintsUuid", complaintsUuid);

        // Uses the same parameter shape as cancelComplaint; only the action name and the reply
        // handler differ.
        MKNetworkWrap.getInstance().callAppApi("deleteComplaint", params, new DeleteComplaintCallback(callback));
    }

    /**
     * 获得投诉详情
     */
    public static void getComplaintDetail(String complaintsUuid,
                                            BusinessCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getParams());

        params.put("complaintsUuid", complaintsUuid);

        // The reply is parsed into ComplaintDetailResponse by ComplaintDetailCallback, not into
        // the base response type.
        MKNetworkWrap.getInstance().callAppApi("getComplaintsDetail", params, new ComplaintDetailCallback(callback));
    }

}
