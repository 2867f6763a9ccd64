package com.evredor.jxmall.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the form field jsonParam sent to the app call API: AES/ECB/PKCS5Padding under KEY,
 * Base64 (NO_WRAP) of the cipher text. The server reverses it with the same key.
 */
public class Encryptor {

    public static final String KEY = "evr3d0rMallK3y16";

    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
