package com.evredor.sdk.util;

import java.util.regex.Pattern;

/**
 * Input format checks: an 11-digit mobile number starting with 1, and a login password of 6-20
 * letters and digits.
 */
public class ValidateUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
