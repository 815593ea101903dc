package com.brasadex.took.ads;

/**
 * Writes protobuf wire format into a fixed part of a byte array: varint tags
 * (field << 3 | wire type), varint int32 values and length-delimited nested messages.
 */
public class FieldOutput {
    private static final int WIRETYPE_VARINT = 0;
    private static final int WIRETYPE_LENGTH_DELIMITED = 2;

    private final byte[] buffer;
    private final int limit;
    private int position;

    public FieldOutput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    /** A negative value is sign-extended and takes ten bytes, as in protobuf. */
    public void writeInt32(int field, int value) throws FieldOutputException {
        writeTag(field, WIRETYPE_VARINT);
        writeVarint(value);
    }

    /** Writes the message's cached size (computed if still -1), then the message. */
    public void writeMessage(int field, ExtendableMessage<?> message) throws FieldOutputException {
        writeTag(field, WIRETYPE_LENGTH_DELIMITED);
        writeVarint(message.getCachedSize());
        message.writeTo(this);
    }

    public static int computeInt32Size(int field, int value) {
        return computeTagSize(field) + computeVarintSize(value);
    }

    /** Computes and caches the message's size, and adds its tag and length. */
    public static int computeMessageSize(int field, ExtendableMessage<?> message) {
        int size = message.getSerializedSize();
        return computeTagSize(field) + computeVarintSize(size) + size;
    }

    /** Throws IllegalStateException when not all of the given length was written. */
    public void checkNoSpaceLeft() {
        if (limit - position != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }

    /** Writes bytes as they are (the carried data of a message). */
    void writeRawBytes(byte[] bytes) throws FieldOutputException {
        if (limit - position < bytes.length) {
            throw outOfSpace();
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    private void writeTag(int field, int wireType) throws FieldOutputException {
        writeVarint((field << 3 | wireType) & 0xFFFFFFFFL);
    }

    private void writeVarint(long value) throws FieldOutputException {
        while ((value & ~0x7FL) != 0) {
            writeByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte((int) value);
    }

    private void writeByte(int value) throws FieldOutputException {
        if (position == limit) {
            throw outOfSpace();
        }
        buffer[position++] = (byte) value;
    }

    private FieldOutputException outOfSpace() {
        return new FieldOutputException("Ran out of space writing to a byte array (position "
                + position + ", limit " + limit + ").");
    }

    private static int computeTagSize(int field) {
        return computeVarintSize((field << 3) & 0xFFFFFFFFL);
    }

    private static int computeVarintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }
}
