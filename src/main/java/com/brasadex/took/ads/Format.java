package com.brasadex.took.ads;

/**
 * The format of a track's samples.
 */
public final class Format {
    public final String sampleMimeType;

    public Format(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
