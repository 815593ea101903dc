/*
 * Loads ad configurations from a JSON array kept in preferences into the shared static configs
 * map, keyed by id. selectConfig then looks up one id and stores the result in current, calling
 * loadConfigs first when the map is empty or lacks that id. The map fills lazily and only grows,
 * so a selection after a reload sees every entry read so far. setSampleRate stores its argument in
 * the static sampleRate only when SamplingSettings reports the matching mode and a random draw
 * passes.
 */
package com.brasadex.took.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfig {

    public long expiryTime;
    public long loadTime;
    public long startTime;
    public long endTime;
    public long minInterval;
    public long maxInterval;
    public String title;
    public String type;
    public String format;
    public String size;
    public String position;
    public String category;
    public String url;
    public boolean enabled;
    public boolean cacheable;
    public boolean preload;
    public boolean trackable;
    public boolean secure;
    public String id;
    public int width;
    public int weight;
    public int retryCount;
    public int cacheSeconds;
    public int timeoutMs;
    public int maxPerPage;
    public int priority;
    public int height;
    public String name;
    public int maxPages;
    /**
     * Result of the last selectConfig lookup; null before any selection and after a lookup for an
     * id the map still lacks.
     */
    public static AdConfig current = null;
    /**
     * Stays 0 until a setSampleRate call passes both checks.
     */
    public static int sampleRate = 0;

    // Reads the stored JSON array of configs into the map, keyed by id.
    public static void loadConfigs(Context context) {
        try {
            // A missing or empty preference returns early and leaves the map as it is; malformed
            // JSON throws and is swallowed below.
            String json = (String) PreferenceStore.get(context, "PdXzjQ", "");
            if (TextUtils.isEmpty(json)) {
                return;
            }
            JSONArray array = new JSONArray(json);
            if (array.length() <= 0) {
                return;
            }
            // Entries are added and never removed, so a later element with the same id replaces
            // the earlier one; elements with no id all get the empty string from optString and
            // share one key.
            for (int i = 0; i < array.length(); i++) {
                // An element that is not an object gives null here, so the next read throws and
                // the catch ends the whole load, keeping the entries already put.
                JSONObject obj = array.optJSONObject(i);
                AdConfig config = new AdConfig();
                // Each opt call falls back to the given default when the key is absent or
                // unconvertible, e.g. weight 50, retryCount 2, cacheSeconds 240, timeoutMs 1000.
                config.priority = obj.optInt("KZXVvQi", 0);
                config.id = obj.optString("OA");
                config.weight = obj.optInt("WE", 50);
                config.retryCount = obj.optInt("eOBbgom", 2);
                config.cacheSeconds = obj.optInt("NsZfNZd", 240);
                config.timeoutMs = obj.optInt("rxEewwbAp", 1000);
                config.maxPerPage = obj.optInt("ORyEqP", 10);
                config.maxPages = obj.optInt("xTyeojyyz", 20);
                config.name = obj.optString("PFG");
                config.title = obj.optString("omC");
                config.url = obj.optString("kUWOaCh");
                config.type = obj.optString("CsK");
                config.format = obj.optString("rce");
                config.size = obj.optString("hF");
                config.position = obj.optString("ht");
                config.category = obj.optString("hRa");
                config.width = obj.optInt("wFt");
                config.height = obj.optInt("GRXsi");
                config.expiryTime = obj.optLong("mjnYoZ");
                config.loadTime = obj.optLong("rUthyQ");
                config.startTime = obj.optLong("qAGe");
                config.endTime = obj.optLong("ygXk");
                config.minInterval = obj.optLong("MS");
                config.maxInterval = obj.optLong("IP");
                config.enabled = obj.optBoolean("ev");
                config.cacheable = obj.optBoolean("UMzZHw");
                config.preload = obj.optBoolean("PsnDwFqs");
                config.trackable = obj.optBoolean("XQGWXQHl");
                config.secure = obj.optBoolean("CkJcuvVS");
                if (configs != null) {
                    configs.put(config.id, config);
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Reloads from preferences when the map is empty or lacks the id, then reads again. An id that is
     * still missing sets current to null. A null id makes the map throw, which is caught and
     * leaves current unchanged.
     */
    public static void selectConfig(Context context, String id) {
        try {
            if (configs.size() < 1 || configs.get(id) == null) {
                loadConfigs(context);
            }
            current = configs.get(id);
        } catch (Exception ignored) {
        }
    }

    public static void setSampleRate(Context context, int sampleRate) {
        // nextInt(100) yields 0 to 99, so a percentage of 10 passes 10 draws in 100, 0 never
        // passes and 100 or more always passes.
        if (TextUtils.equals("GzG", SamplingSettings.getMode(context)) && new Random().nextInt(100) < SamplingSettings.getPercentage(context)) {
            AdConfig.sampleRate = sampleRate;
        }
    }

    /**
     * ConcurrentHashMap rejects null keys, which is why a null id in selectConfig throws.
     */
    public static Map<String, AdConfig> configs = new ConcurrentHashMap<>();
}
