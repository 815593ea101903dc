package com.brasadex.took.ads;

/**
 * The track groups of a period.
 */
public final class TrackGroupArray {
    public final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup[] groups) {
        this.groups = groups;
    }

    /**
     * The index of this very group, or -1 if it is not in the array.
     */
    public int indexOf(TrackGroup group) {
        for (int i = 0; i < groups.length; i++) {
            if (groups[i] == group) {
                return i;
            }
        }
        return -1;
    }
}
