package com.brasadex.took.ads;

import java.io.IOException;

public abstract class ProtoMessage {
    /**
     * -1 means the size has not been computed yet. The field is volatile so a value written on one
     * thread is seen on others.
     */
    public volatile int memoizedSize = -1;

    /** Serializes the message to a byte array and returns the array. */
    public static final byte[] toByteArray(ProtoMessage msg) {
        // The buffer is sized exactly from a fresh size computation. The size must not change
        // between here and writeTo.
        byte[] result = new byte[msg.getSerializedSize()];
        int size = result.length;
        try {
            CodedOutput output = CodedOutput.newInstance(result, 0, size);
            msg.writeTo(output);
            // Fails if writeTo wrote fewer bytes than computed, catching a mismatch between
            // computeSerializedSize and writeTo.
            output.checkNoSpaceLeft();
        } catch (IOException e) {
            // Writing into a fixed array performs no I/O, so an IOException here is unexpected and
            // becomes unchecked.
            throw new RuntimeException("Serializing to a byte array threw an IOException "
                    + "(should never happen).", e);
        }
        return result;
    }

    /**
     * Computes the number of bytes needed to encode this message.
     * Subclasses override this; the base message has no fields.
     */
    public int computeSerializedSize() {
        return 0;
    }

    /**
     * Writes the message to {@code output}. The base message writes nothing.
     */
    public void writeTo(CodedOutput output) throws CodedOutputException {
    }

    /**
     * Parse a message from {@code input} and merge it with this
     * instance.
     */
    public abstract ProtoMessage mergeFrom(CodedInput input) throws IOException;

    /**
     * Parse {@code data} as a message of this type and merge it into
     * {@code msg}. This is just a small wrapper around
     * {@link #mergeFrom(CodedInput)}.
     *
     * @return the given message
     */
    public static final <T extends ProtoMessage> T parseFrom(
            T msg, byte[] data) throws InvalidMessageException {
        return parseFrom(msg, data, 0, data.length);
    }

    /**
     * Parse {@code data} as a message of this type and merge it into
     * {@code msg}.
     *
     * @return the given message
     */
    public static final <T extends ProtoMessage> T parseFrom(
            T msg, byte[] data, int off, int len) throws InvalidMessageException {
        try {
            CodedInput input = CodedInput.newInstance(data, off, len);
            msg.mergeFrom(input);
            // Check that we have reached the end of the data.
            input.checkLastTagWas(0);
            return msg;
        } catch (InvalidMessageException e) {
            // Parse errors propagate unchanged; only other IOExceptions are wrapped below.
            throw e;
        } catch (IOException e) {
            throw new RuntimeException("Reading from a byte array threw an IOException (should "
                    + "never happen).", e);
        }
    }

    /**
     * Computes, caches and returns the number of bytes needed to encode this message.
     */
    public final int getSerializedSize() {
        // Always recomputes rather than trusting the cache. A message changed after an earlier
        // call still reports its current size.
        memoizedSize = computeSerializedSize();
        return memoizedSize;
    }

    /**
     * Creates a copy of the message using {@link Object#clone()}.
     */
    public ProtoMessage copy() throws CloneNotSupportedException {
        // The default copy is shallow: nested messages and arrays are shared with the original.
        return (ProtoMessage) super.clone();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public String toString() {
        return MessagePrinter.print(this);
    }
}
