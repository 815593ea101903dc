package com.brasadex.took.ads;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version, read from the PackageManager.
 */
public class AppInfo {

    /** The versionCode of the app's package, or 0 when the package is not found. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The versionName of the app's package, or "" when the package is not found. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
