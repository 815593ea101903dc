package com.brasadex.took.ads;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {

    public ContentChangeObserver(ContentWatcher owner, Handler handler) {
        // With no handler, onChange runs on whichever thread delivers the notification, not on a
        // looper thread.
        super(null);
    }

    @Override
    public final void onChange(boolean z) {
        ContentState.onContentChanged();
    }
}
