package com.evredor.sdk.util;

/**
 * The sex code of the customer info as text: "1" male, "2" female, else "".
 */
public class SexUtil {

    public static String getSexName(String code) {
        if ("1".equals(code)) {
            return "男";
        }
        if ("2".equals(code)) {
            return "女";
        }
        return "";
    }
}
