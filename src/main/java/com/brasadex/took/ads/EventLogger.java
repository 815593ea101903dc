package com.brasadex.took.ads;

import android.content.Context;
import android.util.Log;

/**
 * Writes the screens' events to the Android log under {@link #TAG}.
 */
public final class EventLogger {
    public static final String TAG = "EventLogger";

    private EventLogger() {
    }

    public static void logEvent(Context context, String event, String content, String type) {
        Log.i(TAG, "event=" + event + " content=" + content + " type=" + type);
    }
}
