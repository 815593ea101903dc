package com.brasadex.took.ads;

/**
 * The tracks chosen from one track group.
 */
public interface TrackSelection {

    int length();

    int getIndexInTrackGroup(int index);

    TrackGroup getTrackGroup();
}
