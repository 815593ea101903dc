package com.brasadex.took.ads;

import android.content.Context;
import android.net.Uri;

/** Watches one content URI (not its descendants) so that its changes reach ContentState. */
public final class ContentWatcher {

    public ContentWatcher(Context context, Uri uri) {
        context.getContentResolver().registerContentObserver(uri, false, new ContentChangeObserver(this, null));
    }
}
