package com.brasadex.took.ads;

import java.io.IOException;

/**
 * Reads one container format from a DataSource into the TrackOutputs of an ExtractorOutput.
 */
public interface Extractor {

    /**
     * Returns whether the input, opened where the load starts, is in this extractor's format.
     */
    boolean sniff(DataSource input) throws IOException;

    void init(ExtractorOutput output);

    /**
     * Reads some input and writes formats and samples into the tracks. Returns the number of bytes
     * consumed, or -1 at the end of the input.
     */
    int read(DataSource input) throws IOException, InterruptedException;

    /**
     * Tells the extractor that the next input starts at byte position, which is for timeUs.
     */
    void seek(long position, long timeUs);

    void release();
}
