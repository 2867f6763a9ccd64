/*
 * Builds a new map on each call, so callers can add their own parameters to it; all three getters
 * return the same content.
 */
package com.evredor.sdk.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters every API call carries: the stored session id and token.
 */
public class CommonParams {

    public static Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionId", PreferenceUtil.getString("sessionId", ""));
        params.put("token", PreferenceUtil.getString("token", ""));
        return params;
    }

    public static Map<String, String> getParams() {
        return getCommonParams();
    }

    public static Map<String, String> get() {
        return getCommonParams();
    }
}
