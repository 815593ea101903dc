package com.brasadex.took.ads;

/**
 * Told when the format written into a SampleQueue changes.
 */
public interface UpstreamFormatListener {

    void onUpstreamFormatChanged(Format format);
}
