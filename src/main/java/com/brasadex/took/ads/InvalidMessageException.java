package com.brasadex.took.ads;

import java.io.IOException;

/**
 * Thrown when parsing truncated or malformed message bytes.
 */
public class InvalidMessageException extends IOException {

    public InvalidMessageException(String message) {
        super(message);
    }
}
