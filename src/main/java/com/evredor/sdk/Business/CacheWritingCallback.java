/*
 * Sits between callAppApi and the caller of requestWithCache. A successful JSON response is stored
 * as text under the cache key and then forwarded, while failures are forwarded without touching
 * the cache.
 */
package com.evredor.sdk.Business;

import android.content.Context;

import com.evredor.sdk.Network.NetworkClient;
import com.evredor.sdk.dataprovider.DataAccessor;
import com.evredor.sdk.dataprovider.model.CacheEntry;
import com.evredor.sdk.util.Logger;

import org.json.JSONObject;

/**
 * 将接口返回写入本地缓存
 */
class CacheWritingCallback implements NetworkClient.JsonResultListener {
    final MKNetworkWrap wrap;
    final String cacheKey;
    final Context context;
    final NetworkClient.JsonResultListener callback;

    CacheWritingCallback(MKNetworkWrap wrap, String cacheKey, Context context, NetworkClient.JsonResultListener callback) {
        this.wrap = wrap;
        this.cacheKey = cacheKey;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.info("jsonObject getIndex = " + jsonObject.toString());
        if (jsonObject != null) {

            CacheEntry entry = new CacheEntry();
            entry.setKey(cacheKey);
            entry.setValue(jsonObject.toString());
            // The whole response is saved whatever its return_code, and before forwarding, so the
            // cache already holds it when the listener runs.
            DataAccessor.saveCache(context,
                    entry);

            // The listener may be null when requestWithCache got none; the response is still
            // cached.
            if (callback != null) {
                callback.onSuccess(jsonObject);
            }
        }

    }

    @Override
    public void onFailure() {
        if (callback != null) {
            callback.onFailure();
        }
    }
}
