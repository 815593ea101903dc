package com.brasadex.took.ads;

/**
 * Reads protobuf wire format from a part of a byte array: what a message's mergeFrom needs.
 */
public final class CodedInput {
    private final byte[] buffer;
    private final int limit;
    private int position;
    private int lastTag;

    private CodedInput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public static CodedInput newInstance(byte[] buffer, int offset, int length) {
        return new CodedInput(buffer, offset, length);
    }

    /** Reads a field tag, or returns 0 at the end of the input. */
    public int readTag() throws InvalidMessageException {
        if (position == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = (int) readVarint();
        if (lastTag == 0) {
            throw new InvalidMessageException("Message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    /** Throws unless the last tag read was value (0 after the end of the input). */
    public void checkLastTagWas(int value) throws InvalidMessageException {
        if (lastTag != value) {
            throw new InvalidMessageException("Message ended at an unexpected tag.");
        }
    }

    public int readInt32() throws InvalidMessageException {
        return (int) readVarint();
    }

    /** Skips the value of a field with the given tag. Groups are not supported. */
    public void skipField(int tag) throws InvalidMessageException {
        switch (tag & 0x7) {
            case 0:
                readVarint();
                break;
            case 1:
                skipBytes(8);
                break;
            case 2:
                skipBytes(readInt32());
                break;
            case 5:
                skipBytes(4);
                break;
            default:
                throw new InvalidMessageException("Message tag had an invalid wire type.");
        }
    }

    private long readVarint() throws InvalidMessageException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidMessageException("Message contained a malformed varint.");
    }

    private byte readByte() throws InvalidMessageException {
        if (position == limit) {
            throw truncated();
        }
        return buffer[position++];
    }

    private void skipBytes(int size) throws InvalidMessageException {
        if (size < 0) {
            throw new InvalidMessageException("Message contained a negative length.");
        }
        if (size > limit - position) {
            throw truncated();
        }
        position += size;
    }

    private static InvalidMessageException truncated() {
        return new InvalidMessageException("The input ended in the middle of a field.");
    }
}
