/*
 * Immutable pair of one period's duration in microseconds and whether it can be sought;
 * SourceInfoListener receives it.
 */
package com.brasadex.took.ads;

/**
 * A timeline of one period.
 */
public final class SinglePeriodTimeline {
    public final long durationUs;
    public final boolean isSeekable;

    public SinglePeriodTimeline(long durationUs, boolean isSeekable) {
        this.durationUs = durationUs;
        this.isSeekable = isSeekable;
    }
}
