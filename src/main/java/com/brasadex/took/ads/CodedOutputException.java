package com.brasadex.took.ads;

import java.io.IOException;

/**
 * Thrown when encoding a message fails, e.g. when the byte array is too small.
 */
public class CodedOutputException extends IOException {

    public CodedOutputException(String message) {
        super(message);
    }
}
