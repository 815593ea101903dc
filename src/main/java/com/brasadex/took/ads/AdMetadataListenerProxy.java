/*
 * Forwards the listener call over binder, sending only the interface token and no arguments.
 */
package com.brasadex.took.ads;

import android.os.IBinder;

/** Calls a remote AdMetadataListenerStub; onAdMetadataChanged is its transaction 1. */
public final class AdMetadataListenerProxy extends BaseBinderProxy implements AdMetadataListener {
    public AdMetadataListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    @Override
    public final void onAdMetadataChanged() {
        // The reply is read only for an exception, which is rethrown unchecked.
        transactNoReply(1, obtainData());
    }
}
