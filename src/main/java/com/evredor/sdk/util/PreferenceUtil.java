/*
 * Reads and writes the app's settings and session values in one private SharedPreferences file,
 * reached through the application context unless a caller passes its own. get, put and save are
 * aliases of the string and boolean accessors. Writes use apply, so they show in reads at once and
 * reach disk in the background. putObject and getObject round-trip a Java-serializable object
 * through Base64 text under a key.
 */
package com.evredor.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.evredor.sdk.Base.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's settings and session values in one SharedPreferences file. Objects are stored
 * serialized, as Base64 text.
 */
public class PreferenceUtil {

    private static final String PREFS_NAME = "sdk_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(BaseApplication.getContext());
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void save(String key, String value) {
        putString(key, value);
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * A null value removes the key, so a later getObject answers null as for a key never set. A
     * value that cannot be serialized only prints its stack trace and leaves the old entry in
     * place.
     */
    public static void putObject(Context context, String key, Object value) {
        if (value == null) {
            prefs(context).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            prefs(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers null when the key is absent or its text cannot be read back as an object, for
     * example text written by putString rather than putObject.
     */
    public static Object getObject(Context context, String key) {
        String text = prefs(context).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
