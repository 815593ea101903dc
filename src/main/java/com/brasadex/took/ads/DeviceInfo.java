package com.brasadex.took.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.Locale;

/**
 * The message type of AdSlotRequest.device (no fields of its own), and the static getters of
 * the device values that DeviceInfoCollector puts into its JSON.
 */
public final class DeviceInfo extends ExtendableMessage<DeviceInfo> {

    public static String getLocale(Context context) {
        return Locale.getDefault().toString();
    }

    public static String getLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }

    public static String getBrand(Context context) {
        return Build.BRAND;
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    public static String getAndroidVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    /** The type name of the active network, or "" when there is none. */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null ? info.getTypeName() : "";
    }
}
