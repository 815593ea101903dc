package com.brasadex.took.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one preferences file of the ad code. PreferenceStore is the same store under another name.
 */
public class Prefs {
    private static final String FILE_NAME = "ad_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** Returns the value stored under key, whatever its type, or def when there is none. */
    public static Object get(Context context, String key, Object def) {
        Object value = prefs(context).getAll().get(key);
        return value != null ? value : def;
    }
}
