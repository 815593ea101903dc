/*
 * Runnable that compresses a bitmap to PNG bytes, then, under the owner's lock, replaces the
 * owner's report screenshot with a new ImageBlob holding those bytes, the PNG MIME type and kind
 * 1. Compression runs before taking the lock, so the lock is held only for the assignments.
 */
package com.brasadex.took.ads;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class PngCompressTask implements Runnable {

    public final ScreenshotReporter owner;
    public final Bitmap bitmap;

    public PngCompressTask(ScreenshotReporter owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality argument of 0.
        this.bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);

        // All four writes share one synchronized block, so code holding the same lock never sees a
        // half-filled screenshot.
        synchronized (ScreenshotReporter.getLock(this.owner)) {
            ScreenshotReporter.getReport(this.owner).screenshot = new ImageBlob();
            ScreenshotReporter.getReport(this.owner).screenshot.bytes = outputStream.toByteArray();
            ScreenshotReporter.getReport(this.owner).screenshot.mimeType = "image/png";
            ScreenshotReporter.getReport(this.owner).screenshot.kind = 1;
        }
    }
}
