package com.brasadex.took.ads;

import android.net.Uri;

import java.io.IOException;

/**
 * A source of bytes read from a URI.
 */
public interface DataSource {

    /**
     * Opens the URI at position. Returns the number of bytes left from position, or -1 when it is
     * not known. key is the cache key of the request.
     */
    long open(Uri uri, long position, String key) throws IOException;

    /**
     * Reads up to length bytes. Returns the number read, or -1 at the end of the input.
     */
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
