package com.evredor.sdk.util;

/**
 * Gender code as the server keeps it ("1", "2") -> the label the profile shows; other codes have
 * no label.
 */
public class SexUtil {

    public static String getSexName(String sex) {
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        }
        return "";
    }
}
