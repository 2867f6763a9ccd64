/*
 * Keeps the keyword list as one JSON array string in a private preferences file. Every read parses
 * it again, and every save rewrites it whole.
 */
package com.evredor.sdk.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The search keywords typed before, newest first and each once, kept in preferences.
 */
public class SearchHistory {

    private static final String PREFS = "search_history";
    private static final String KEY = "keywords";

    public static String[] getHistory(Context context) {
        List<String> keywords = load(context);
        return keywords.toArray(new String[keywords.size()]);
    }

    public static void saveHistory(Context context, String keyword) {
        // Null or empty keywords are not stored.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> keywords = load(context);
        // Removing an equal entry and then inserting at the front keeps each keyword once, newest
        // first: [b, a] plus a gives [a, b]. The list has no length cap.
        keywords.remove(keyword);
        keywords.add(0, keyword);
        prefs(context).edit().putString(KEY, new JSONArray(keywords).toString()).apply();
    }

    public static void clearHistory(Context context) {
        prefs(context).edit().remove(KEY).apply();
    }

    private static List<String> load(Context context) {
        List<String> keywords = new ArrayList<String>();
        try {
            // An absent key reads as an empty array, and stored text that fails to parse gives an
            // empty list.
            JSONArray array = new JSONArray(prefs(context).getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                keywords.add(array.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keywords;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
