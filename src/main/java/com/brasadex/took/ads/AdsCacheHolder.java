/*
 * Holds the application context, the client info and a RequestLoader built once at construction,
 * alongside a shared lock object, a weak-keyed map and a list that are exposed as public fields.
 */
package com.brasadex.took.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.WeakHashMap;

@ClientComponent
public final class AdsCacheHolder {

    public final Context appContext;

    public final Object lock = new Object();
    public final ClientInfo clientInfo;
    public final WeakHashMap<Object, Object> weakListeners = new WeakHashMap<>();
    public final ArrayList<Object> pendingCallbacks = new ArrayList<>();
    public final RequestLoader requestLoader;

    public AdsCacheHolder(Context context, ClientInfo clientInfo) {
        // Only the application context is kept, so this holder stays independent of the lifetime
        // of the context passed in.
        appContext = context.getApplicationContext();
        this.clientInfo = clientInfo;

        String externalCacheKey = SettingsRegistry.getInstance().get(Settings.requestLoaderSetting);
        requestLoader = new RequestLoader(appContext, clientInfo, externalCacheKey);
    }
}
