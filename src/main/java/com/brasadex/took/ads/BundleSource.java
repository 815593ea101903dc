/*
 * A single-method interface that gives a PendingResult of a Bundle for a Context.
 */
package com.brasadex.took.ads;

import android.content.Context;
import android.os.Bundle;

public interface BundleSource {
    PendingResult<Bundle> provideBundle(Context context);
}
