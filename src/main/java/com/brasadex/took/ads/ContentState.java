package com.brasadex.took.ads;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the content changes noticed; notifications may come on any thread. */
public final class ContentState {
    private static final AtomicInteger changes = new AtomicInteger();

    private ContentState() {
    }

    public static void onContentChanged() {
        changes.incrementAndGet();
    }

    public static int getChangeCount() {
        return changes.get();
    }
}
