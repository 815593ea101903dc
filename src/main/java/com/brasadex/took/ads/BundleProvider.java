/*
 * Supplies an empty Bundle as an already-completed pending result, whatever context is passed in.
 */
package com.brasadex.took.ads;

import android.content.Context;
import android.os.Bundle;

@ClientComponent
public final class BundleProvider implements BundleSource {
    @Override
    public final PendingResult<Bundle> provideBundle(Context context) {
        return PendingResults.immediate(new Bundle());
    }
}
