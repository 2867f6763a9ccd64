package com.evredor.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Device and install helpers: dp to px, screen size, server time text, the install's signature
 * parameters and whether an app is installed.
 */
public class AppInstallChecker {

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static int dpToPx(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(int dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int dp2px(int dp, Context context) {
        return dpToPx(dp, context);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /** Two digits for the countdown: 5 gives "05". */
    public static String format(long value) {
        return String.format(Locale.US, "%02d", value);
    }

    /** The date part of a server time, "yyyy-MM-dd HH:mm:ss" gives "yyyy-MM-dd". */
    public static String formatDate(String time) {
        return time == null || time.length() <= 10 ? time : time.substring(0, 10);
    }

    /** A server time "yyyy-MM-dd HH:mm:ss" in milliseconds; 0 when it does not parse. */
    public static long parseTime(String time) {
        try {
            return new SimpleDateFormat(TIME_FORMAT, Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * The package name and the MD5 digest (hex) of the install's signing certificate, for the
     * server's signature check.
     */
    public static Map<String, String> getInstallParams(Context context) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("packageName", context.getPackageName());
        String sign = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null && info.signatures.length > 0) {
                byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(String.format("%02x", b & 0xff));
                }
                sign = sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("sign", sign);
        return params;
    }

    public static boolean isInstalled(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
