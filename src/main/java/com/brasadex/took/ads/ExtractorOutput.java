package com.brasadex.took.ads;

/**
 * Receives what an extractor finds: its tracks, the end of the track list and a seek map.
 */
public interface ExtractorOutput {

    /**
     * Returns the output for the track with this id; the same id always gives the same output.
     */
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
