/*
 * Static wrappers over android.util.Log at the info, debug, error and verbose levels, all gated by
 * one shared enabled flag. Each level has three tag choices: the fixed tag, a class's name, or a
 * tag string the caller supplies.
 */
package com.evredor.sdk.util;

import android.util.Log;

/*
 * Debug log util class
 */

public class Logger {
    
    /**
     * Tag used by the info, debug, error and verbose methods that take neither a tag nor a class.
     */
    private static final String TAG = "SdkLog";
	/**
     * Enable Logger or not.
     */
    public static boolean enabled = true;

    /**
     * Each method here checks enabled on every call, so setting it to false at any time silences
     * all of them and no message reaches Log.
     */
    public static void info(String msg) {
        if (enabled)
            Log.i(TAG, msg);
    }
    
    public static void debug(String msg) {
        if (enabled)
            Log.d(TAG, msg);
    }
    
    public static void error(String msg) {
        if (enabled)
            Log.e(TAG, msg);
    }
    
    public static void verbose(String msg) {
        if (enabled)
            Log.v(TAG, msg);
    }
	
	/**
	 * The tag is cls.getName(), the fully qualified name such as "com.evredor.sdk.util.PriceUtils",
	 * not the simple name.
	 */
	public static void infoByClass(Class<?> cls, String msg) {
        if (enabled)
            Log.i(cls.getName(), msg);
    }
    
    public static void debugByClass(Class<?> cls, String msg) {
        if (enabled)
            Log.d(cls.getName(), msg);
    }
    
    public static void errorByClass(Class<?> cls, String msg) {
        if (enabled)
            Log.e(cls.getName(), msg);
    }
    
    public static void verboseByClass(Class<?> cls, String msg) {
        if (enabled)
            Log.v(cls.getName(), msg);
    }

    /**
     * The tag is passed to Log unchanged, so the caller decides how these lines are filtered in
     * logcat.
     */
    public static void infoWithTag(String tag, String msg) {
        if (enabled)
            Log.i(tag, msg);
    }

    public static void debugWithTag(String tag, String msg) {
        if (enabled)
            Log.d(tag, msg);
    }

    public static void errorWithTag(String tag, String msg) {
        if (enabled)
            Log.e(tag, msg);
    }

    public static void verboseWithTag(String tag, String msg) {
        if (enabled)
            Log.v(tag, msg);
    }
}
