package com.brasadex.took.ads;

/** Owns a report whose screenshot is set under the reporter's lock. */
public final class ScreenshotReporter {
    public final Object lock = new Object();
    public final Report report = new Report();

    public static Object getLock(ScreenshotReporter owner) {
        return owner.lock;
    }

    public static Report getReport(ScreenshotReporter owner) {
        return owner.report;
    }

    public static final class Report {
        public ImageBlob screenshot;
    }
}
