/*
 * Adapts one track of an ExtractorMediaPeriod to the SampleStream interface. Each call is
 * forwarded to the period together with the track index fixed at construction, so all buffering
 * and error state lives in the period.
 */
package com.brasadex.took.ads;

/**
 * The stream of one track of an ExtractorMediaPeriod.
 */
public final class SampleStreamImpl implements SampleStream {
    private final ExtractorMediaPeriod period;
    private final int track;

    public SampleStreamImpl(ExtractorMediaPeriod period, int track) {
        this.period = period;
        this.track = track;
    }

    @Override
    public boolean isReady() {
        return period.isReady(track);
    }

    @Override
    public void maybeThrowError() {
        period.maybeThrowError();
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer,
                        boolean formatRequired) {
        return period.readData(track, formatHolder, buffer, formatRequired);
    }

    @Override
    public void skipData(long positionUs) {
        period.skipData(track, positionUs);
    }

    /**
     * Static accessor returning the track index this stream was built with.
     */
    public static int getTrack(SampleStreamImpl stream) {
        return stream.track;
    }
}
