package com.evredor.sdk.util;

/**
 * After-sale type codes as text: 1 return of goods, 2 refund, 3 exchange; other codes as given.
 */
public class FormatUtils {

    public static String getApplyTypeText(String code) {
        if ("1".equals(code)) {
            return "退货";
        }
        if ("2".equals(code)) {
            return "退款";
        }
        if ("3".equals(code)) {
            return "换货";
        }
        return code;
    }

    /** The return type uses the same codes as the apply type. */
    public static String getReturnTypeText(String code) {
        return getApplyTypeText(code);
    }
}
