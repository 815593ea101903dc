/*
 * Decodes incoming banner-callback binder calls: code 1 carries a strong binder that is turned
 * into a RemoteObject for onSuccess, and code 2 carries a message string for onFailure.
 */
package com.brasadex.took.ads;

import android.os.Parcel;

public abstract class BannerCallbackStub extends BinderStub implements BannerCallback {
    public BannerCallbackStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            onSuccess(RemoteObject.Stub.asInterface(data.readStrongBinder()));
        } else {
            // Any other code returns false without writing a reply.
            if (code != 2) {
                return false;
            }
            onFailure(data.readString());
        }
        reply.writeNoException();
        return true;
    }
}
