/*
 * Handles the update-customer-info reply and keeps the cached UserInfoModel in step with what was
 * sent. The constructor captures the gender, nickname and birthday passed to the request. Only on
 * CODE_OK are the non-null ones copied onto the cached model, which is then saved before onSuccess
 * fires. Any other code goes to onCacheLoaded and leaves the cache unchanged.
 */
package com.evredor.sdk.DataCenter.User;

import com.evredor.sdk.Business.BusinessCallback;
import com.evredor.sdk.Business.MKBaseResponse;
import com.evredor.sdk.Business.ReturnCodes;
import com.evredor.sdk.DataCenter.User.Model.UserInfoModel;
import com.evredor.sdk.Network.NetworkClient.JsonResultListener;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

final class UpdateCustomerInfoCallback implements JsonResultListener {
    /**
     * These hold the raw values given to UserApi.updateCustomerInfo; a null one means that field
     * of the cache is left as it was.
     */
    final String gender;
    final String nickName;
    final String birthday;
    final BusinessCallback callback;

    UpdateCustomerInfoCallback(String gender,String nickName,String birthday, BusinessCallback callback) {
        this.gender = gender;
        this.nickName = nickName;
        this.birthday = birthday;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        MKBaseResponse response = MKBaseResponse.parseModel(jsonObject.toString(), MKBaseResponse.class);
        Logger.info("jsonObject = "+jsonObject);

        if (ReturnCodes.CODE_OK.equals(response.getReturn_code())) {
            UserInfoModel infoModel = UserApi.getUserInfoModel();
            // Only null is skipped, so an empty gender is written into the cache even though
            // updateCustomerInfo left it out of the request.
            if (infoModel != null && gender != null) {
                infoModel.setSex(gender);
            }
            if (infoModel != null && nickName != null) {
                infoModel.setNickName(nickName);
            }
            if (infoModel != null && birthday != null) {
                infoModel.setBirthday(birthday);
            }
            // With no cached model, for example after logout stored null, nothing is saved, but
            // onSuccess still fires.
            if (infoModel != null) {
                UserApi.saveUserInfo(infoModel);
            }
            callback.onSuccess(response);
        } else {
            callback.onCacheLoaded(response);
        }
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
