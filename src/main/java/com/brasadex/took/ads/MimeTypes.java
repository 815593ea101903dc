/*
 * Sorts a MIME type string as audio or video by its top-level prefix.
 */
package com.brasadex.took.ads;

/**
 * Tells audio and video MIME types apart.
 */
public final class MimeTypes {

    private MimeTypes() {
    }

    /**
     * Null gives false. The match is case-sensitive, so "Audio/mp4" is not audio.
     */
    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
