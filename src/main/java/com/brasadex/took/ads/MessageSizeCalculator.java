package com.brasadex.took.ads;

/**
 * Another name for FieldOutput's size of a nested message field.
 */
public class MessageSizeCalculator {

    public static int computeMessageSize(int field, ExtendableMessage<?> message) {
        return FieldOutput.computeMessageSize(field, message);
    }
}
