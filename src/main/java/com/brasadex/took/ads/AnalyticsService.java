package com.brasadex.took.ads;

/** The analytics service's interface; the service itself lives outside this code. */
public interface AnalyticsService {
    void setDataCollectionEnabled(boolean enabled);

    void setUserProperty(String origin, String name, RemoteObject value, boolean flag, long timestamp);
}
