/*
 * Robolectric tests of ExtractorMediaPeriod's full life cycle with a made-up container. Source
 * serves bytes one at a time and can fail once; Ex checks the magic, declares an audio and a video
 * track and a seek map, then emits seven-byte records. Each test prepares the period, selects both
 * tracks, lets the loader run on its own thread while idling the main looper for posted callbacks,
 * and reads samples through the SampleStreams. The tests cover load pauses, buffered position,
 * duration, seeks within the buffer and through the seek map, unrecognized data, retried reads and
 * release.
 */
package com.brasadex.took.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtractorMediaPeriodTest {
    /**
     * The unknown-time value that SeekMap.getDurationUs documents.
     */
    static final long UNSET = -9223372036854775807L;
    static final byte[] MAGIC = "TESTMED1".getBytes();
    static final Format AUDIO = new Format("audio/raw"), VIDEO = new Format("video/raw");

    /** Bytes read one at a time; fails once on reaching failAt. */
    static class Source implements DataSource {
        final byte[] data;
        volatile int pos;
        int failAt = -1;
        long openedAt;

        Source(byte[] data) { this.data = data; }
        /**
         * Records the start position so tests can check where a reload began, and returns the
         * number of bytes left.
         */
        public long open(Uri uri, long position, String key) { pos = (int) (openedAt = position); return data.length - position; }
        public int read(byte[] b, int off, int len) throws IOException {
            // failAt is cleared before throwing, so the retry from the same position succeeds.
            if (pos == failAt) { failAt = -1; throw new IOException("cut"); }
            if (pos == data.length) return -1;
            b[off] = data[pos++];
            return 1;
        }
        public void close() {}
    }

    /** Made-up format: MAGIC, then records of track id, one data byte, int time, flags. */
    static class Ex implements Extractor, SeekMap {
        /**
         * Volatile because the loader thread writes these fields while the test thread polls them
         * in until.
         */
        volatile ExtractorOutput out;
        volatile boolean released;
        volatile boolean atHeader = true, seekable = true;
        long durationUs, position;

        /**
         * Consumes eight bytes; read then takes the header again, so the expected samples depend
         * on the period restarting from byte 0 after sniffing.
         */
        public boolean sniff(DataSource in) throws IOException { return Arrays.equals(take(in, 8), MAGIC); }
        public void init(ExtractorOutput output) { out = output; }
        public int read(DataSource in) throws IOException {
            // Sets up tracks 0 and 1 with their formats, ends track setup and publishes the seek
            // map; this is what preparation waits for.
            if (atHeader) {
                take(in, 8);
                out.track(0, 1).format(AUDIO);
                out.track(1, 2).format(VIDEO);
                out.endTracks();
                out.seekMap(this);
                atHeader = false;
                return 8;
            }
            // A missing or short record at the end of the data returns -1.
            byte[] r = take(in, 7);
            if (r == null) return -1;
            ByteBuffer b = ByteBuffer.wrap(r); // read in argument order: id, data, time, flags
            // The seven bytes are the track id, one data byte, a big-endian int time in
            // microseconds and a flags byte.
            out.track(b.get(), 0).sampleData(new byte[] {b.get()}, b.getInt(), b.get());
            return 7;
        }
        /**
         * Only a seek to 0 replays the header; any other position resumes at a record boundary.
         */
        public void seek(long position, long timeUs) { atHeader = position == 0; }
        public void release() { released = true; }
        public boolean isSeekable() { return seekable; }
        public long getDurationUs() { return durationUs; }
        /**
         * Time 0 maps to byte 0; any other time maps to the configured position, which the seek
         * test sets to a record start.
         */
        public long getPosition(long timeUs) { return timeUs == 0 ? 0 : position; }

        static byte[] take(DataSource in, int n) throws IOException {
            byte[] b = new byte[n];
            // Loops because Source returns one byte per read; reaching -1 before n bytes gives
            // null, even in the middle of a record.
            for (int got = 0, r; got < n; got += r) if ((r = in.read(b, got, n - got)) == -1) return null;
            return b;
        }
    }

    /**
     * Writes MAGIC and then one seven-byte record for every four ints (track, data, time, flags);
     * three records give 8 + 3 * 7 = 29 bytes.
     */
    static byte[] media(int... r) {
        ByteBuffer b = ByteBuffer.allocate(8 + r.length / 4 * 7).put(MAGIC);
        for (int i = 0; i < r.length; i += 4) b.put((byte) r[i]).put((byte) r[i + 1]).putInt(r[i + 2]).put((byte) r[i + 3]);
        return b.array();
    }

    Source src;
    Ex ex = new Ex();
    int updates, requests;
    SinglePeriodTimeline timeline;
    final List<IOException> errors = new ArrayList<>();
    final FormatHolder fh = new FormatHolder();
    final DecoderInputBuffer buf = new DecoderInputBuffer();
    final PeriodCallback cb = new PeriodCallback() {
        public void onPeriodUpdated(MediaPeriod p) { updates++; }
        public void onContinueLoadingRequested(MediaPeriod p) { requests++; }
    };

    /**
     * The tests treat interval as the number of bytes loaded before the load pauses to ask to
     * continue. With 8, it pauses after the 8-byte header and again after two records (14 bytes),
     * because one record (7 bytes) is below 8.
     */
    ExtractorMediaPeriod period(long durationUs, int interval, byte[] data) {
        ex.durationUs = durationUs;
        src = new Source(data);
        return new ExtractorMediaPeriod(Uri.parse("test://media"), src, new Extractor[] {ex}, -1,
                new Handler(Looper.getMainLooper()), errors::add, (t, m) -> timeline = t, byte[]::new, "key", interval);
    }

    /**
     * Polls every 5 ms, up to 1000 times (about five seconds). When idle is set it idles the main
     * looper so posted callbacks run.
     */
    static void until(boolean idle, BooleanSupplier c) throws InterruptedException {
        for (int i = 0; !c.getAsBoolean(); i++, Thread.sleep(5)) {
            assertTrue("timed out", i < 1000);
            if (idle) shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds a one-track selection for each group at that group's index, then lets selectTracks
     * fill streams, with all flags false and position 0.
     */
    SampleStream[] select(ExtractorMediaPeriod p) {
        TrackSelection[] s = new TrackSelection[2];
        for (TrackGroup g : p.getTrackGroups().groups) {
            s[p.getTrackGroups().indexOf(g)] = new TrackSelection() {
                public int length() { return 1; }
                public int getIndexInTrackGroup(int i) { return 0; }
                public TrackGroup getTrackGroup() { return g; }
            };
        }
        SampleStream[] streams = new SampleStream[2];
        p.selectTracks(s, new boolean[2], streams, new boolean[2], 0);
        return streams;
    }

    SampleStream[] load(ExtractorMediaPeriod p) throws InterruptedException {
        p.prepare(cb, 0);
        until(true, () -> p.prepared);
        SampleStream[] s = select(p);
        p.continueLoading(0);
        until(true, () -> p.loadingFinished);
        return s;
    }

    int read(SampleStream s) { return s.readData(fh, buf, false); }

    void assertSample(SampleStream s, long timeUs, int data) {
        int r = read(s);
        // A format read (-5) may come first, and the next read must then return the sample (-4).
        assertEquals(-4, r == -5 ? read(s) : r);
        assertEquals(timeUs, buf.timeUs);
        assertEquals(data, buf.data[0]);
    }

    @Test
    public void preparesSelectsLoadsAndReads() throws Exception {
        // Records: audio 'a' at 20000, video 'v' at 10000, and audio 'b' at 40000 with flags 0.
        ExtractorMediaPeriod p = period(UNSET, 8, media(0, 'a', 20000, 1, 1, 'v', 10000, 1, 0, 'b', 40000, 0));
        p.prepare(cb, 0);
        until(true, () -> requests == 1); // the load waits after the header
        assertEquals(1, updates);
        assertSame(AUDIO, p.getTrackGroups().groups[0].format);
        assertSame(VIDEO, p.getTrackGroups().groups[1].format);
        assertEquals(UNSET, timeline.durationUs);
        assertTrue(timeline.isSeekable);
        SampleStream[] s = select(p);
        assertTrue(p.continueLoading(0));
        until(true, () -> requests == 2); // and again after two records
        // The buffered position is the lowest of the tracks' latest times, min(20000, 10000) =
        // 10000, because 'b' is not loaded yet.
        assertEquals(10000, p.getBufferedPositionUs());
        assertEquals(-5, read(s[0]));
        assertSame(AUDIO, fh.format);
        assertSample(s[0], 20000, 'a');
        assertEquals(-3, read(s[0]));
        assertEquals(-5, read(s[1]));
        assertSame(VIDEO, fh.format);
        assertSample(s[1], 10000, 'v');
        assertEquals(-3, read(s[1]));
        p.continueLoading(0);
        until(true, () -> p.loadingFinished);
        // Once loading has finished, the period reports Long.MIN_VALUE here.
        assertEquals(Long.MIN_VALUE, p.getBufferedPositionUs());
        // The extractor's duration is unknown, and the timeline shows the largest sample time,
        // 40000, plus 10000.
        assertEquals(50000, timeline.durationUs);
        assertSample(s[0], 40000, 'b');
        // After the last sample, the read returns -4 with the end-of-stream flag set.
        assertEquals(-4, read(s[0]));
        assertEquals(DecoderInputBuffer.FLAG_END_OF_STREAM, buf.flags);
    }

    @Test
    public void seeksInsideBufferOrReloadsFromSeekMap() throws Exception {
        // Each track has samples at 0 and 10000 with flags 1 and at 20000 with flags 0. The seek
        // map maps nonzero times to byte 8 + 4 * 7 = 36.
        ExtractorMediaPeriod p = period(100000, 1 << 20, media(0, 'a', 0, 1, 1, 'v', 0, 1,
                0, 'b', 10000, 1, 1, 'w', 10000, 0, 0, 'c', 20000, 0, 1, 'x', 20000, 0));
        ex.position = 36; // the fifth record
        SampleStream[] s = load(p);
        // 15000 lies within the buffer. Audio resumes at 'b' (10000, flags 1), but video resumes
        // at 'v' (0), because its 10000 sample has flags 0.
        assertEquals(15000, p.seekToUs(15000));
        assertSample(s[0], 10000, 'b');
        assertSample(s[1], 0, 'v');
        // 50000 lies past the buffer, so nothing can be read until a new load starts from byte 36
        // of the seek map.
        assertEquals(50000, p.seekToUs(50000));
        assertEquals(-3, read(s[0]));
        p.continueLoading(0);
        until(true, () -> p.loadingFinished);
        assertEquals(36, src.openedAt);
        assertSample(s[0], 20000, 'c');
        ex.seekable = false;
        // Without a seekable map, the period restarts at time 0 and byte 0 and returns 0 instead
        // of the requested time.
        assertEquals(0, p.seekToUs(30000));
        p.continueLoading(0);
        until(true, () -> p.loadingFinished);
        assertEquals(0, src.openedAt);
        assertSample(s[0], 0, 'a');
    }

    @Test
    public void unrecognizedDataIsFatalAndFailedReadsAreRetried() throws Exception {
        ExtractorMediaPeriod bad = period(UNSET, 8, new byte[9]);
        bad.prepare(cb, 0);
        // Nine zero bytes fail the magic check, so preparation ends with the error.
        until(true, () -> !bad.loader.isLoading());
        UncheckedIOException e = assertThrows(UncheckedIOException.class, bad::maybeThrowPrepareError);
        assertTrue(e.getCause() instanceof UnrecognizedFormatException);

        ex = new Ex();
        ExtractorMediaPeriod p = period(100000, 1 << 20, media(0, 'a', 0, 1, 1, 'v', 0, 1, 0, 'b', 10000, 1));
        // Byte 18 lies in the second record (bytes 15 to 21). The failure is reported and the load
        // resumes without losing any sample.
        src.failAt = 18; // inside the second record
        SampleStream[] s = load(p);
        assertSample(s[0], 0, 'a');
        assertSample(s[0], 10000, 'b');
        assertSample(s[1], 0, 'v');
        assertEquals(2, errors.size());
    }

    @Test
    public void releaseReleasesExtractorAndDropsPostedTasks() throws Exception {
        ExtractorMediaPeriod p = period(UNSET, 8, media());
        p.prepare(cb, 0);
        // Waits on the loader thread alone, without idling the looper, so the callbacks it posted
        // are still queued when release runs.
        until(false, () -> !ex.atHeader); // prepare checks are posted, none has run
        p.release();
        until(true, () -> ex.released);
        // Runs whatever is queued; neither an update nor a continue request reaches the callback
        // after release.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, updates + requests);
    }
}
