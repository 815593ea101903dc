package com.brasadex.took.ads;

/**
 * A period of media that can be prepared, have tracks selected, load, seek and report its buffer.
 */
public interface MediaPeriod {

    void prepare(PeriodCallback callback, long positionUs);

    void maybeThrowPrepareError();

    TrackGroupArray getTrackGroups();

    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags,
                      SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs);

    long readDiscontinuity();

    long getBufferedPositionUs();

    long seekToUs(long positionUs);

    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);
}
