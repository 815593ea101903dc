package com.brasadex.took.ads;

import java.io.IOException;

/**
 * Told about load errors of a media period.
 */
public interface PeriodEventListener {

    void onLoadError(IOException error);
}
