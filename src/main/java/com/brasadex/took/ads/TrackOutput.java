package com.brasadex.took.ads;

/**
 * What an extractor writes one track's format and samples into.
 */
public interface TrackOutput {

    void format(Format format);

    void sampleData(byte[] data, long timeUs, int flags);
}
