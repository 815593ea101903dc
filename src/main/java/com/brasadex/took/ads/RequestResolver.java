/*
 * Binder interface with one call that turns a ResolveRequest into a ResolveResult.
 */
package com.brasadex.took.ads;

import android.os.IInterface;

public interface RequestResolver extends IInterface {
    ResolveResult resolve(ResolveRequest request);
}
