package com.evredor.sdk.util;

import com.google.gson.Gson;

import java.util.Map;

/**
 * JSON text to model (Gson) and a string map to JSON text.
 */
public class JsonParser {

    public static <T> T parseModel(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    public static String mapToJsonStr(Map<String, String> map) {
        return new Gson().toJson(map);
    }
}
