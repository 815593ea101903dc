/*
 * Turns app and device details into a JSON string and writes values from a JSON response back into
 * stored preferences. buildDeviceInfo reads the version code and name, package name, locale,
 * language, brand, model, OS version and network type, then adds fixed entries. applyRemoteConfig
 * copies only the keys it knows into Prefs, and reloads AdConfig when its array entry arrives.
 * buildDeviceInfo returns an empty string on a JSONException, and applyRemoteConfig drops any
 * exception, so callers never see a failure from either method.
 */
package com.brasadex.took.ads;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    public String buildDeviceInfo(Context context) {
        // Starts empty and is set only after every put has succeeded, so a JSONException part-way
        // through yields "" rather than partial JSON.
        String deviceInfo = "";
        RequestJson json = new RequestJson();
        try {
            int appVersionCode = AppInfo.getVersionCode(context);
            String appVersionName = AppInfo.getVersionName(context);
            String bundleName = context.getPackageName();
            String localeString = DeviceInfo.getLocale(context);
            String langStr = DeviceInfo.getLanguage(context);
            String brand = DeviceInfo.getBrand(context);
            String model = DeviceInfo.getModel(context);
            String androidVersion = DeviceInfo.getAndroidVersion(context);
            String networkType = DeviceInfo.getNetworkType(context);
            // Each device value gathered above is stored unchanged; the version code goes in as a
            // number and everything else as a string.
            json.put("AcfvSPG", "5.0.0");
            json.put("qKDrVPkvh", appVersionCode);
            json.put("sVDiSY", appVersionName);
            json.put("YaosI", bundleName);
            json.put("LlFPpj", langStr);
            json.put("WIMVEchfP", localeString);
            json.put("SbpKo", brand);
            json.put("ysDzf", model);
            json.put("gfqFQz", androidVersion);
            json.put("rbj", networkType);

            // The entries from here on are constants, identical on every call and on every device.
            json.put("Sc", "fIMNRzyHj");
            json.put("yhQBB", "LiG");
            json.put("Bh", "fQgboI");
            json.put("XiWO", "vGqlp");
            json.put("AeG", "NFNV");
            json.put("LSuMFF", "GBvL");
            json.put("znQhCtQA", "WfLWfx");
            json.put("FgLrR", "avNqzNmm");
            json.put("AuhnI", "JpI");
            json.put("YCXQJH", 1561);
            json.put("gxhVAKq", 8911);
            json.put("xicJa", 7435);
            json.put("HK", 9687);

            deviceInfo = json.toString();
        } catch (JSONException e) {
        }
        return deviceInfo;
    }

    /**
     * Nothing is stored unless the gate key reads as "1"; optString also turns a numeric 1 into
     * "1", so either form passes. Malformed JSON or any exception ends the method quietly, keeping
     * whatever was stored earlier.
     */
    public void applyRemoteConfig(Context context, String remoteConfig) {
        try {
            JSONObject jsonObject = new JSONObject(remoteConfig);
            if ("1".equals(jsonObject.optString("XsfkQ"))) {
                // This key is stored only when DeviceInfo.getAndroidVersion returns null or an
                // empty string for this context.
                if (jsonObject.has("gfqFQz") && TextUtils.isEmpty(DeviceInfo.getAndroidVersion(context))) {
                    Prefs.putString(context, "gfqFQz", jsonObject.optString("gfqFQz"));
                }
                // Each key is written only if present, so keys missing from the response leave
                // earlier stored values untouched.
                if (jsonObject.has("HJci")) {
                    Prefs.putString(context, "HJci", jsonObject.optString("HJci"));
                }
                if (jsonObject.has("big")) {
                    Prefs.putString(context, "big", jsonObject.optString("big"));
                }

                if (jsonObject.has("JmJzXNI")) {
                    Prefs.putString(context, "JmJzXNI", jsonObject.optString("JmJzXNI"));
                }
                if (jsonObject.has("nMxiKhsni")) {
                    Prefs.putString(context, "nMxiKhsni", jsonObject.optString("nMxiKhsni"));
                }
                if (jsonObject.has("Fuc")) {
                    Prefs.putString(context, "Fuc", jsonObject.optString("Fuc"));
                }
                if (jsonObject.has("XEAXTnd")) {
                    // Integer keys go through optInt, which truncates a decimal such as 2.7 to 2,
                    // parses a numeric string such as "3" to 3, and yields 0 for anything else.
                    Prefs.putInt(context, "XEAXTnd", jsonObject.optInt("XEAXTnd"));
                }
                if (jsonObject.has("qUZustR")) {
                    Prefs.putInt(context, "qUZustR", jsonObject.optInt("qUZustR"));
                }
                if (jsonObject.has("Itin")) {
                    Prefs.putInt(context, "Itin", jsonObject.optInt("Itin"));
                }
                if (jsonObject.has("FDCuqFM")) {
                    Prefs.putInt(context, "FDCuqFM", jsonObject.optInt("FDCuqFM"));
                }
                if (jsonObject.has("dpRP")) {
                    Prefs.putInt(context, "dpRP", jsonObject.optInt("dpRP"));
                }
                if (jsonObject.has("YhqVWZ")) {
                    Prefs.putInt(context, "YhqVWZ", jsonObject.optInt("YhqVWZ"));
                }
                if (jsonObject.has("WRBw")) {
                    Prefs.putInt(context, "WRBw", jsonObject.optInt("WRBw"));
                }
                if (jsonObject.has("joCByEk")) {
                    Prefs.putInt(context, "joCByEk", jsonObject.optInt("joCByEk"));
                }
                // The array is stored as JSON text before AdConfig.loadConfigs runs, so the reload
                // sees the new value. Keys are handled in order, and a value here that is not an
                // array ends processing at this point, leaving every later key unstored.
                if (jsonObject.has("PdXzjQ")) {
                    Prefs.putString(context, "PdXzjQ", jsonObject.optJSONArray("PdXzjQ").toString());
                    AdConfig.loadConfigs(context);
                }
                if (jsonObject.has("hPv")) {
                    Prefs.putString(context, "hPv", jsonObject.optString("hPv"));
                }
                if (jsonObject.has("oOr")) {
                    Prefs.putInt(context, "oOr", jsonObject.optInt("oOr"));
                }
                if (jsonObject.has("zRJDUYvw")) {
                    Prefs.putInt(context, "zRJDUYvw", jsonObject.optInt("zRJDUYvw"));
                }
                if (jsonObject.has("FIYowwia")) {
                    Prefs.putString(context, "FIYowwia", jsonObject.optString("FIYowwia"));
                }
                if (jsonObject.has("oQXrUSWd")) {
                    Prefs.putString(context, "oQXrUSWd", jsonObject.optString("oQXrUSWd"));
                }
                if (jsonObject.has("io")) {
                    Prefs.putString(context, "io", jsonObject.optString("io"));
                }
                if (jsonObject.has("vAa")) {
                    Prefs.putString(context, "vAa", jsonObject.optString("vAa"));
                }
                if (jsonObject.has("oR")) {
                    Prefs.putString(context, "oR", jsonObject.optString("oR"));
                }
                if (jsonObject.has("ZmXe")) {
                    Prefs.putString(context, "ZmXe", jsonObject.optString("ZmXe"));
                }
                if (jsonObject.has("UyiKC")) {
                    Prefs.putInt(context, "UyiKC", jsonObject.optInt("UyiKC"));
                }
                if (jsonObject.has("wMsn")) {
                    Prefs.putInt(context, "wMsn", jsonObject.optInt("wMsn"));
                }
                if (jsonObject.has("vioz")) {
                    Prefs.putInt(context, "vioz", jsonObject.optInt("vioz"));
                }
                if (jsonObject.has("wH")) {
                    Prefs.putInt(context, "wH", jsonObject.optInt("wH"));
                }
                if (jsonObject.has("pZHrmP")) {
                    Prefs.putInt(context, "pZHrmP", jsonObject.optInt("pZHrmP"));
                }
                if (jsonObject.has("QBfNBSte")) {
                    Prefs.putInt(context, "QBfNBSte", jsonObject.optInt("QBfNBSte"));
                }
                if (jsonObject.has("dLO")) {
                    Prefs.putInt(context, "dLO", jsonObject.optInt("dLO"));
                }
                if (jsonObject.has("LnmsbyMZ")) {
                    Prefs.putInt(context, "LnmsbyMZ", jsonObject.optInt("LnmsbyMZ"));
                }
                if (jsonObject.has("aRgI")) {
                    Prefs.putInt(context, "aRgI", jsonObject.optInt("aRgI"));
                }

            }
        } catch (Exception e) {
        }
    }
}
