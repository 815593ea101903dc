package com.brasadex.took.ads;

/**
 * Maps times of the media to byte positions.
 */
public interface SeekMap {

    boolean isSeekable();

    /**
     * The duration in microseconds, or -9223372036854775807L when it is not known.
     */
    long getDurationUs();

    /**
     * The byte position to load from to reach timeUs.
     */
    long getPosition(long timeUs);
}
