package com.brasadex.took.ads;

/**
 * A group holding the one format of a track.
 */
public final class TrackGroup {
    public final Format format;

    public TrackGroup(Format format) {
        this.format = format;
    }
}
