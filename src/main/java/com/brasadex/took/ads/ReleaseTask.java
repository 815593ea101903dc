package com.brasadex.took.ads;

import android.util.SparseArray;

/**
 * Runs on the loader's thread once the last load has ended: releases the extractor and disables
 * every sample queue, which drops their samples.
 */
public final class ReleaseTask implements Runnable {
    private final ExtractorMediaPeriod period;
    private final ExtractorHolder extractorHolder;

    public ReleaseTask(ExtractorMediaPeriod period, ExtractorHolder extractorHolder) {
        this.period = period;
        this.extractorHolder = extractorHolder;
    }

    @Override
    public void run() {
        extractorHolder.release();
        SparseArray<?> sampleQueues = ExtractorMediaPeriod.getSampleQueues(period);
        for (int i = 0; i < sampleQueues.size(); i++) {
            ((SampleQueue) sampleQueues.valueAt(i)).disable();
        }
    }
}
