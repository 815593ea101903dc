/*
 * Receives incoming binder calls for the ad-metadata listener and routes transaction code 1 to
 * onAdMetadataChanged, which concrete subclasses supply. asInterface goes the other way, handing
 * callers an object to call.
 */
package com.brasadex.took.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AdMetadataListenerStub extends BinderStub implements AdMetadataListener {
    public AdMetadataListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    public static AdMetadataListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdMetadataListener");
        // A local object found under the same descriptor is returned directly; otherwise calls go
        // through a proxy over the binder.
        return localInterface instanceof AdMetadataListener ? (AdMetadataListener) localInterface : new AdMetadataListenerProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        onAdMetadataChanged();
        reply.writeNoException();
        return true;
    }
}
