package com.brasadex.took.ads;

import java.util.ArrayList;

/**
 * Keeps one track's samples in the order the extractor writes them, with the upstream format
 * (last written) and the downstream format (last read). The extractor writes on the loader's
 * thread while the period reads on its own, so every method is synchronized.
 */
public final class SampleQueue implements TrackOutput {

    /**
     * A queued sample with the format it was written in.
     */
    private static final class Sample {
        final byte[] data;
        final long timeUs;
        final int flags;
        final Format format;

        Sample(byte[] data, long timeUs, int flags, Format format) {
            this.data = data;
            this.timeUs = timeUs;
            this.flags = flags;
            this.format = format;
        }
    }

    private final Allocator allocator;
    // Nothing is discarded between resets, so list indexes are the absolute indexes.
    private final ArrayList<Sample> samples = new ArrayList<>();
    private int readIndex;
    private boolean enabled = true;
    private long largestQueuedTimestampUs = Long.MIN_VALUE;
    private Format upstreamFormat;
    private Format downstreamFormat;
    private UpstreamFormatListener upstreamFormatChangeListener;

    public SampleQueue(Allocator allocator) {
        this.allocator = allocator;
    }

    public synchronized void setUpstreamFormatChangeListener(UpstreamFormatListener listener) {
        upstreamFormatChangeListener = listener;
    }

    /**
     * Records the format even while disabled, and tells the listener when it changed.
     */
    @Override
    public synchronized void format(Format format) {
        if (format != upstreamFormat) {
            upstreamFormat = format;
            if (upstreamFormatChangeListener != null) {
                upstreamFormatChangeListener.onUpstreamFormatChanged(format);
            }
        }
    }

    /**
     * Copies the sample into allocated memory. A disabled queue drops it but still counts its time
     * toward the largest queued timestamp.
     */
    @Override
    public synchronized void sampleData(byte[] data, long timeUs, int flags) {
        largestQueuedTimestampUs = Math.max(largestQueuedTimestampUs, timeUs);
        if (enabled) {
            byte[] memory = allocator.allocate(data.length);
            System.arraycopy(data, 0, memory, 0, data.length);
            samples.add(new Sample(memory, timeUs, flags, upstreamFormat));
        }
    }

    /**
     * Returns -5 with a format when one is required or the next format differs from the last one
     * read, -4 with the next sample (decode-only when before decodeOnlyUntilUs) or, with nothing
     * queued and loading finished, an empty end-of-stream buffer, or -3 when nothing can be read.
     */
    public synchronized int readData(FormatHolder formatHolder, DecoderInputBuffer buffer,
                                     boolean formatRequired, boolean loadingFinished,
                                     long decodeOnlyUntilUs) {
        if (readIndex == samples.size()) {
            if (loadingFinished) {
                buffer.data = new byte[0];
                buffer.flags = DecoderInputBuffer.FLAG_END_OF_STREAM;
                return -4;
            }
            if (upstreamFormat != null && (formatRequired || upstreamFormat != downstreamFormat)) {
                formatHolder.format = downstreamFormat = upstreamFormat;
                return -5;
            }
            return -3;
        }
        Sample sample = samples.get(readIndex);
        if (formatRequired || sample.format != downstreamFormat) {
            formatHolder.format = downstreamFormat = sample.format;
            return -5;
        }
        readIndex++;
        buffer.data = sample.data;
        buffer.timeUs = sample.timeUs;
        buffer.flags = sample.timeUs < decodeOnlyUntilUs
                ? sample.flags | DecoderInputBuffer.FLAG_DECODE_ONLY : sample.flags;
        return -4;
    }

    public synchronized boolean hasNextSample() {
        return readIndex < samples.size();
    }

    public synchronized void skipAll() {
        readIndex = samples.size();
    }

    /**
     * Moves the read position to the last key frame at or before timeUs. Returns false, without
     * moving, when nothing is left to read, timeUs is before the next sample, timeUs is past the
     * largest queued timestamp (unless allowTimeBeyondBuffer) or no key frame qualifies.
     */
    public synchronized boolean skipToKeyframeBefore(long timeUs, boolean allowTimeBeyondBuffer) {
        if (readIndex == samples.size() || timeUs < samples.get(readIndex).timeUs
                || (timeUs > largestQueuedTimestampUs && !allowTimeBeyondBuffer)) {
            return false;
        }
        int keyframeIndex = -1;
        for (int i = readIndex; i < samples.size() && samples.get(i).timeUs <= timeUs; i++) {
            if ((samples.get(i).flags & DecoderInputBuffer.FLAG_KEY_FRAME) != 0) {
                keyframeIndex = i;
            }
        }
        if (keyframeIndex == -1) {
            return false;
        }
        readIndex = keyframeIndex;
        return true;
    }

    /**
     * Clears the samples, indexes and largest queued timestamp, and enables or disables the queue.
     */
    public synchronized void reset(boolean enable) {
        samples.clear();
        readIndex = 0;
        largestQueuedTimestampUs = Long.MIN_VALUE;
        enabled = enable;
    }

    /**
     * Stops storing samples and drops those queued.
     */
    public synchronized void disable() {
        enabled = false;
        samples.clear();
        readIndex = 0;
    }

    public synchronized Format getUpstreamFormat() {
        return upstreamFormat;
    }

    /**
     * Long.MIN_VALUE when no sample was written since the last reset.
     */
    public synchronized long getLargestQueuedTimestampUs() {
        return largestQueuedTimestampUs;
    }

    /**
     * The absolute index of the next sample written.
     */
    public synchronized int getWriteIndex() {
        return samples.size();
    }
}
