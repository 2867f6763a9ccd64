package com.evredor.sdk.util;

/**
 * signMsg of the payment-user registration request: the MD5 digest of the text, uppercase hex.
 */
public class SignUtil {

    public static String sign(String text) {
        return EncryptUtil.encryptPassword(text).toUpperCase();
    }
}
