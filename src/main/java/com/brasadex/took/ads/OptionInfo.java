package com.brasadex.took.ads;

/**
 * The message type of AdSlotRequest.options, with no fields of its own.
 */
public final class OptionInfo extends ExtendableMessage<OptionInfo> {
    private static final OptionInfo[] EMPTY_ARRAY = new OptionInfo[0];

    /** Returns one shared empty array. */
    public static OptionInfo[] emptyArray() {
        return EMPTY_ARRAY;
    }
}
