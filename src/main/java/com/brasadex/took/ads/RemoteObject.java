package com.brasadex.took.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * An object that can cross a binder and be taken out again on the same side (see
 * RemoteObjectWrapper). WrappedObject is the same thing under the name other interfaces use.
 */
public interface RemoteObject extends IInterface {

    /** The local side. It has no calls of its own. */
    abstract class Stub extends BinderStub implements RemoteObject {
        static final String DESCRIPTOR = "com.brasadex.took.ads.RemoteObject";

        public Stub() {
            super(DESCRIPTOR);
        }

        /** Null for null, the local object for a binder in this process, else a proxy. */
        public static RemoteObject asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteObject ? (RemoteObject) local : new Proxy(binder);
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            return false;
        }

        static final class Proxy extends BaseBinderProxy implements RemoteObject {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}
