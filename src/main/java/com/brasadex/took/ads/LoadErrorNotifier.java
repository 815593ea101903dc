/*
 * Holds a period and an error, then reports that error as a Runnable to the event listener of that
 * period.
 */
package com.brasadex.took.ads;

import java.io.IOException;

/**
 * Tells the period's event listener about a load error.
 */
public final class LoadErrorNotifier implements Runnable {
    private final ExtractorMediaPeriod period;
    private final IOException error;

    public LoadErrorNotifier(ExtractorMediaPeriod period, IOException error) {
        this.period = period;
        this.error = error;
    }

    @Override
    public void run() {
        // The listener is fetched through ExtractorMediaPeriod's static accessor each time run is
        // called.
        ExtractorMediaPeriod.getEventListener(period).onLoadError(error);
    }
}
