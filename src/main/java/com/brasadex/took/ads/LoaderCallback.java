package com.brasadex.took.ads;

import java.io.IOException;

/**
 * Receives the outcome of a Loader's load on the thread that started it.
 */
public interface LoaderCallback {

    /**
     * Returns 0 to retry, 1 to retry with the error count reset to 1, 2 to stop without retrying,
     * or 3 to stop and keep the error as fatal.
     */
    int onLoadError(Loadable loadable, long positionMs, long elapsedMs, IOException error);

    void onLoadCompleted(Loadable loadable, long positionMs, long elapsedMs);

    void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs,
                        boolean released);
}
