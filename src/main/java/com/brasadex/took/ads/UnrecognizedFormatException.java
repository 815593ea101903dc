package com.brasadex.took.ads;

import android.net.Uri;

import java.io.IOException;

/**
 * Thrown when no extractor accepts the data of a URI.
 */
public final class UnrecognizedFormatException extends IOException {

    public UnrecognizedFormatException(Uri uri) {
        super("None of the extractors could read " + uri);
    }
}
