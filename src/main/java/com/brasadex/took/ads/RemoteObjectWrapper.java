package com.brasadex.took.ads;

import android.os.IBinder;

/** Wraps any object so that it can cross a binder; unwrap takes it out again on the same side. */
public final class RemoteObjectWrapper extends RemoteObject.Stub implements WrappedObject {
    private final Object wrapped;

    private RemoteObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static WrappedObject wrap(Object object) {
        return new RemoteObjectWrapper(object);
    }

    /** The wrapped object; only a wrapper living in this process can be unwrapped. */
    public static Object unwrap(RemoteObject remote) {
        IBinder binder = remote.asBinder();
        if (binder instanceof RemoteObjectWrapper) {
            return ((RemoteObjectWrapper) binder).wrapped;
        }
        throw new IllegalArgumentException("Not a local RemoteObjectWrapper");
    }
}
