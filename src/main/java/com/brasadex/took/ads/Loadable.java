package com.brasadex.took.ads;

import java.io.IOException;

/**
 * A load run by a Loader on its thread.
 */
public interface Loadable {

    void load() throws IOException, InterruptedException;

    void cancelLoad();

    boolean isLoadCanceled();
}
