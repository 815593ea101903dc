package com.brasadex.took.ads;

/**
 * The name FieldOutput throws under; the same thing as CodedOutputException.
 */
public class FieldOutputException extends CodedOutputException {

    public FieldOutputException(String message) {
        super(message);
    }
}
