/*
 * Callback that receives the collected TrackedId set in one call.
 */
package com.brasadex.took.ads;

import java.util.HashSet;

public interface IdSetConsumer {
    void onIdsCollected(HashSet<TrackedId> ids);
}
