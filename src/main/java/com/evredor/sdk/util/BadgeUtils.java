/*
 * Stores one int in the badge preferences file. Every getter and setter, whatever its name, reads
 * or writes that same value, which defaults to 0.
 */
package com.evredor.sdk.util;

import android.content.Context;

/**
 * The cart count shown on the cart badge, kept in preferences.
 */
public class BadgeUtils {

    private static final String KEY = "cart_count";

    public static int getCartCount(Context context) {
        return context.getSharedPreferences("badge", Context.MODE_PRIVATE).getInt(KEY, 0);
    }

    public static void setCartCount(Context context, int count) {
        // apply writes in the background, but getCartCount already sees the new value.
        context.getSharedPreferences("badge", Context.MODE_PRIVATE).edit().putInt(KEY, count).apply();
    }

    public static int getCartNum(Context context) {
        return getCartCount(context);
    }

    public static void setCartNum(Context context, int count) {
        setCartCount(context, count);
    }

    public static void setBadgeCount(Context context, int count) {
        setCartCount(context, count);
    }

    public static void setCount(Context context, int count) {
        setCartCount(context, count);
    }

    public static void updateCartCount(Context context, String count) {
        // Null or empty text stores 0; any other text must be a decimal int, or parseInt throws
        // NumberFormatException.
        setCartCount(context, count == null || count.length() == 0 ? 0 : Integer.parseInt(count));
    }
}
