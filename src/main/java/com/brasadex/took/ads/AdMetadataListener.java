/*
 * A binder interface with one call, onAdMetadataChanged, which takes no arguments and returns
 * nothing.
 */
package com.brasadex.took.ads;

import android.os.IInterface;

public interface AdMetadataListener extends IInterface {
    void onAdMetadataChanged();
}
