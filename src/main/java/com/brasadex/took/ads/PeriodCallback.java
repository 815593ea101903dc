package com.brasadex.took.ads;

/**
 * The caller's callback of a media period.
 */
public interface PeriodCallback {

    void onPeriodUpdated(MediaPeriod period);

    void onContinueLoadingRequested(MediaPeriod period);
}
