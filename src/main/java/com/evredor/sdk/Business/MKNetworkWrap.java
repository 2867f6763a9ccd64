/*
 * Sends client requests to the backend through NetworkClient and wraps each caller's listener in a
 * decorator from this package. Plain GETs go through LoginCallback and string requests through
 * StringCallbackForwarder. Operation calls go through NullSafeLoginCallback, cached calls through
 * CacheWritingCallback inside NullSafeLoginCallback, and login through SessionRefreshCallback.
 * Tokens and the session id are kept in PreferenceUtil storage, not in this object.
 */
package com.evredor.sdk.Business;

import android.content.Context;

import com.evredor.jxmall.utils.Encryptor;
import com.evredor.sdk.Base.SdkManager;
import com.evredor.sdk.DataCenter.User.Model.UserModel;
import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.dataprovider.DataAccessor;
import com.evredor.sdk.dataprovider.model.CacheEntry;
import com.evredor.sdk.util.CommonParams;
import com.evredor.sdk.util.JsonParser;
import com.evredor.sdk.util.Logger;
import com.evredor.sdk.util.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MKNetworkWrap {

    public static MKNetworkWrap instance;

    public static MKNetworkWrap getInstance() {
        if (instance == null) {
            instance = new MKNetworkWrap();
        }
        return instance;
    }

    /**
     * Returns without calling back when url or callback is null. Otherwise the JSON result passes
     * through LoginCallback, which posts the response event and handles the relogin code before
     * forwarding.
     */
    public void requestUrl(String url, Map<String, String> params, final NetworkClient.JsonResultListener callback) {
        if (url == null || callback == null) {
            return;
        }
        Logger.debug("url = " + url);

        NetworkClient.getInstance().getJson(url, params, new LoginCallback(this, callback));

    }

    public void requestUrlWithErrorCallback(String url, Map<String, String> params, final NetworkClient.StringResultCallback callback) {
        requestUrlWithHeaders(url, params, null, callback);
    }

    /**
     * Uses the same null guard as requestUrl. requestUrlWithErrorCallback passes null headers
     * here, and the string result is forwarded unchanged, with no relogin check.
     */
    public void requestUrlWithHeaders(String url, Map<String, String> params, Map<String, String> headers, final NetworkClient.StringResultCallback callback) {
        if (url == null || callback == null) {
            return;
        }
        Logger.debug("url = " + url);

        NetworkClient.getInstance().getStringWithHeaders(url, params, headers, new StringCallbackForwarder(this, callback));

    }

    /**
     * For opeType getCart with params {page=1}, the inner map holds opetype=getCart and map set to
     * the params already serialized as a JSON string. With null or empty params, the map key is
     * left out entirely. The whole inner map is serialized again and encrypted into jsonParam.
     */
    public void callAppApi(final String opeType, Map<String, String> params, final NetworkClient.JsonResultListener callback) {
        if (opeType == null || callback == null) {
            return;
        }

        Map<String, String> mapParam = new HashMap<String, String>();
        mapParam.put("opetype", opeType);
        if (params != null && params.size() > 0)
            mapParam.put("map", JsonParser.mapToJsonStr(params));

        Map<String, String> jsonParam = new HashMap<String, String>();
        // If encryption throws, the trace is printed and the request is still posted, with an
        // empty jsonParam map.
        try {
            jsonParam.put("jsonParam", Encryptor.encrypt(JsonParser.mapToJsonStr(mapParam)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.info("HOST: " + ApiOperations.BASE_URL);
        Logger.debug("jsonParam " + opeType + "  = " + mapParam.toString());
        NetworkClient.getInstance().postJson(ApiOperations.APP_CALL_URL, jsonParam, new NullSafeLoginCallback(this, callback));

    }

    /**
     * Replays any cached copy first, synchronously through onSuccess, and then, unless cacheOnly
     * is set, fetches fresh data, so the listener can receive onSuccess twice. A cache entry that
     * is not valid JSON yields onFailure, yet the network call still runs. With cacheOnly true and
     * no entry, the listener is never called.
     */
    public void requestWithCache(final Context context, final String cacheKey, Map<String, String> params, final NetworkClient.JsonResultListener callback, boolean cacheOnly) {
        CacheEntry cacheEntry = DataAccessor.loadCache(context, cacheKey);
        if (cacheEntry != null && callback != null) {
            try {
                callback.onSuccess(new JSONObject(cacheEntry.getValue()));
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onFailure();
            }
        }

        if (!cacheOnly) {
            // The cache key doubles as the opetype. The relogin check and the response event run
            // first, then CacheWritingCallback saves the fresh response before the listener sees
            // it.
            callAppApi(cacheKey, params, new CacheWritingCallback(this, cacheKey, context, callback));
        }
    }

    public void saveSession(String token, String sessionId) {

        String tokenNew = token;
        Logger.info("response new = " + tokenNew);

        PreferenceUtil.put("token", tokenNew);
        PreferenceUtil.put("sessionId", sessionId);
    }

    private void saveAccessToken(String token) {
        PreferenceUtil.put("access_token", token);
    }

    private void saveRefreshToken(String token) {
        PreferenceUtil.put("refresh_token", token);
    }

    private void refreshSessionToken(final NetworkClient.JsonResultListener callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommonParams.getParams());
        params.put("refresh_token", PreferenceUtil.get("refresh_token", ""));
        params.put("access_token", PreferenceUtil.get("access_token", ""));

    }

    //客户登陆后台
    public void customerLogin(final NetworkClient.JsonResultListener callback) {
        // With no saved UserModel, the map stays empty and the login request is still sent.
        Map<String, String> map = new HashMap<String, String>();
        UserModel userModel = (UserModel) PreferenceUtil.getObject(SdkManager.context, "userModel");
        if (userModel != null) {
            map.put("mobile", userModel.getCustomerName());
            map.put("password", userModel.getPassword());
        }

        // Unlike callAppApi, the map key is always included, even when empty. The result goes
        // through SessionRefreshCallback, so a relogin code here does not trigger logout.
        Map<String, String> mapParam = new HashMap<String, String>();
        mapParam.put("opetype", ApiOperations.CUSTOMER_TO_LOGIN);
        mapParam.put("map", JsonParser.mapToJsonStr(map));

        Map<String, String> jsonParam = new HashMap<String, String>();
        try {
            jsonParam.put("jsonParam", Encryptor.encrypt(JsonParser.mapToJsonStr(mapParam)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetworkClient.getInstance().postJson(ApiOperations.APP_CALL_URL, jsonParam, new SessionRefreshCallback(this, callback));

    }

    public class MKSessionResponse extends MKBaseResponse {

        private SessionData data;

        @Override
        public SessionData getData() {
            return data;
        }

        public void setData(SessionData data) {
            this.data = data;
        }

    }

    public class SessionData {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

}
