package com.brasadex.took.ads;

import android.content.Context;

/**
 * The sampling mode and percentage that AdConfig.setSampleRate checks. They are read from the
 * keys "hPv" (mode, a String) and "oOr" (percentage, an int) that
 * DeviceInfoCollector.applyRemoteConfig stores.
 */
public class SamplingSettings {

    public static String getMode(Context context) {
        return (String) Prefs.get(context, "hPv", "");
    }

    public static int getPercentage(Context context) {
        return (Integer) Prefs.get(context, "oOr", 0);
    }
}
