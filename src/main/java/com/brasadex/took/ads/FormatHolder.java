package com.brasadex.took.ads;

/**
 * Receives the format read from a stream.
 */
public final class FormatHolder {
    public Format format;
}
