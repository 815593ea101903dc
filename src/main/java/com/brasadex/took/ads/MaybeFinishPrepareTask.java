package com.brasadex.took.ads;

/**
 * Checks on the period's handler whether the period can finish preparing.
 */
public final class MaybeFinishPrepareTask implements Runnable {
    private final ExtractorMediaPeriod period;

    public MaybeFinishPrepareTask(ExtractorMediaPeriod period) {
        this.period = period;
    }

    @Override
    public void run() {
        ExtractorMediaPeriod.runMaybeFinishPrepare(period);
    }
}
