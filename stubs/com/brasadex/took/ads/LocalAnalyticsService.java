// A plain stand-in for the outside analytics service: it only keeps what it is told.
package com.brasadex.took.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalAnalyticsService implements AnalyticsService {
    public volatile boolean dataCollectionEnabled;
    /** Each user property's unwrapped value, by name. */
    public final Map<String, Object> userProperties = new ConcurrentHashMap<>();

    @Override
    public void setDataCollectionEnabled(boolean enabled) {
        dataCollectionEnabled = enabled;
    }

    @Override
    public void setUserProperty(String origin, String name, RemoteObject value, boolean flag, long timestamp) {
        userProperties.put(name, RemoteObjectWrapper.unwrap(value));
    }
}
