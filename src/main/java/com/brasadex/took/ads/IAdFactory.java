/*
 * Binder interface whose one call builds an overlay from its arguments and returns the overlay's
 * IBinder.
 */
package com.brasadex.took.ads;

import android.os.IBinder;
import android.os.IInterface;

public interface IAdFactory extends IInterface {
    IBinder createOverlay(WrappedObject t, AdSizeInfo adSize, String str, AdapterFactory adapterFactory, int i, int i2);
}
