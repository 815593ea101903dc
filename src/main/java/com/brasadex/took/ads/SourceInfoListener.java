package com.brasadex.took.ads;

/**
 * Told when the timeline of a source is known or changes.
 */
public interface SourceInfoListener {

    void onSourceInfoRefreshed(SinglePeriodTimeline timeline, Object manifest);
}
