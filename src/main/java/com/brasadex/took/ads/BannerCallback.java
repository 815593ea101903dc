/*
 * Binder callback that takes either a RemoteObject on success or a failure message.
 */
package com.brasadex.took.ads;

import android.os.IInterface;

public interface BannerCallback extends IInterface {
    void onSuccess(RemoteObject remoteObject);

    void onFailure(String message);
}
