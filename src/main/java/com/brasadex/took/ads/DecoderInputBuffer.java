package com.brasadex.took.ads;

/**
 * Receives a sample read from a stream: its bytes, time and flags.
 */
public final class DecoderInputBuffer {
    public static final int FLAG_KEY_FRAME = 1;
    public static final int FLAG_END_OF_STREAM = 4;
    public static final int FLAG_DECODE_ONLY = 0x80000000;

    public byte[] data;
    public long timeUs;
    public int flags;
}
