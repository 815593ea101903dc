package com.brasadex.took.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The local side of a binder interface: a Binder that is its own IInterface. Each incoming call
 * must carry the interface token and is handed to dispatchTransaction; a code it does not handle
 * goes to Binder's own handling.
 */
public abstract class BinderStub extends Binder implements IInterface {
    private final String descriptor;

    public BinderStub(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
            if (dispatchTransaction(code, data, reply, flags)) {
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }

    /**
     * Handles one call whose interface token was already read. Returns false for a code it does
     * not know.
     */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);
}
