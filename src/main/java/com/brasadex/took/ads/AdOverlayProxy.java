/*
 * Client-side Binder proxy that turns each overlay lifecycle call into a transaction on a remote
 * object. Every method takes a fresh Parcel from obtainData, writes its arguments in a fixed order
 * and sends it under its own code: 1 create, 2 relaunch, 3 start, 4 resume, 5 pause, 6 save state,
 * 7 stop, 8 destroy, 9 back, 11 fullscreen query, 12 activity result, 13 attach. Only
 * onSaveInstanceState and isFullscreen wait for a reply, read it and recycle it.
 */
package com.brasadex.took.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AdOverlayProxy extends BaseBinderProxy implements AdOverlay {

    public AdOverlayProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    @Override
    public final void onBackPressed() {
        transactNoReply(9, obtainData());
    }

    @Override
    public final void onRelaunch() {
        transactNoReply(2, obtainData());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Argument order must match what the remote side reads: requestCode, resultCode, then the
        // intent.
        Parcel data = obtainData();
        data.writeInt(requestCode);
        data.writeInt(resultCode);
        ParcelHelper.writeParcelable(data, intent);
        transactNoReply(12, data);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, bundle);
        transactNoReply(1, data);
    }

    @Override
    public final void onDestroy() {
        transactNoReply(8, obtainData());
    }

    @Override
    public final void onPause() {
        transactNoReply(5, obtainData());
    }

    @Override
    public final void onResume() {
        transactNoReply(4, obtainData());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, bundle);
        Parcel reply = transactForReply(6, data);
        // The first reply int is a presence flag; when it is nonzero the returned state is read
        // into the caller's own bundle, so results come back in place.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onStart() {
        transactNoReply(3, obtainData());
    }

    @Override
    public final void onStop() {
        transactNoReply(7, obtainData());
    }

    @Override
    public final void onAttach(WrappedObject wrapper) {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        transactNoReply(13, data);
    }

    @Override
    public final boolean isFullscreen() {
        Parcel reply = transactForReply(11, obtainData());
        // The result is read before recycling, since a recycled parcel must not be read.
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
