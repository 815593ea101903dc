package com.brasadex.took.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean settings of the screens, kept in one SharedPreferences file. Each call to getInstance
 * wraps the given context's file anew, so no old context is held.
 */
public final class SpCache {
    public static final String FILE_NAME = "sp_cache";

    private final SharedPreferences prefs;

    private SpCache(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SpCache getInstance(Context context) {
        return new SpCache(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
