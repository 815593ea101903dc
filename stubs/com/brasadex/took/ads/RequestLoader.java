// A plain stand-in for the outside ad service's request loader: it only keeps what it is given.
package com.brasadex.took.ads;

import android.content.Context;

public final class RequestLoader {
    public final Context context;
    public final ClientInfo clientInfo;
    public final String cacheKey;

    public RequestLoader(Context context, ClientInfo clientInfo, String cacheKey) {
        this.context = context;
        this.clientInfo = clientInfo;
        this.cacheKey = cacheKey;
    }
}
