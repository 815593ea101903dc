package com.brasadex.took.ads;

/**
 * A stream of one selected track's samples.
 */
public interface SampleStream {

    boolean isReady();

    void maybeThrowError();

    /**
     * Returns -5 when a format was read, -4 when a sample or the end of stream was read, and -3
     * when nothing was read.
     */
    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired);

    void skipData(long positionUs);
}
