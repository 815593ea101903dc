package com.brasadex.took.ads;

/**
 * Asks the period's callback to continue loading, unless the period was released.
 */
public final class ContinueLoadingTask implements Runnable {
    private final ExtractorMediaPeriod period;

    public ContinueLoadingTask(ExtractorMediaPeriod period) {
        this.period = period;
    }

    @Override
    public void run() {
        if (!ExtractorMediaPeriod.isReleased(period)) {
            ExtractorMediaPeriod.getCallback(period).onContinueLoadingRequested(period);
        }
    }
}
