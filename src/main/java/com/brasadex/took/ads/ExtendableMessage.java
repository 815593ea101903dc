package com.brasadex.took.ads;

/**
 * Base of the encoded messages: carries unknown field bytes through and caches the encoded size.
 * Subclasses write and count their known fields, then call super.
 */
public abstract class ExtendableMessage<M extends ExtendableMessage<M>> {
    /** Raw field bytes written as they are after the known fields; null means none. */
    public byte[] unknownFieldData;

    /** The size from the last computation; -1 until computed. */
    public int cachedSize = -1;

    /** Writes the carried unknownFieldData. */
    public void writeTo(FieldOutput output) throws FieldOutputException {
        if (unknownFieldData != null) {
            output.writeRawBytes(unknownFieldData);
        }
    }

    /** Counts the carried unknownFieldData. */
    public int computeSize() {
        return unknownFieldData != null ? unknownFieldData.length : 0;
    }

    /** Returns the cached size, computing it first when it is still -1. */
    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    /** Computes the size, caches it and returns it. */
    public int getSerializedSize() {
        cachedSize = computeSize();
        return cachedSize;
    }
}
