package com.brasadex.took.ads;

/** Encoded image bytes with their mime type and kind. */
public final class ImageBlob {
    public byte[] bytes;
    public String mimeType;
    public int kind;
}
