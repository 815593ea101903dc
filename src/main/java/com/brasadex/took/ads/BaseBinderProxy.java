package com.brasadex.took.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The calling side of a binder interface. Calls declare no exception, so a remote failure comes
 * out unchecked.
 */
public abstract class BaseBinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BaseBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A fresh data parcel that already holds the interface token. */
    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends the call and returns the reply after its exception header; an exception written by
     * the remote side is rethrown here. The data parcel is recycled, the caller recycles the reply.
     */
    public Parcel transactForReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        boolean done = false;
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            done = true;
            return reply;
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
            if (!done) {
                reply.recycle();
            }
        }
    }

    /** Sends the call, reads the reply's exception header and drops the reply. */
    public void transactNoReply(int code, Parcel data) {
        transactForReply(code, data).recycle();
    }
}
