package com.brasadex.took.ads;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {

    public ContentChangeObserver(ContentWatcher owner, Handler handler) {
        // onChange runs on the handler's thread; with no handler, on whichever thread delivers the
        // notification.
        super(handler);
    }

    @Override
    public final void onChange(boolean selfChange) {
        ContentState.onContentChanged();
    }
}
