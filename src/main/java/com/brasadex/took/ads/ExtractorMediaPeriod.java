/*
 * Loads one URI through a Loader, feeds the extracted samples into one SampleQueue per track id,
 * and exposes those queues as player tracks. Preparation finishes once endTracks has run, a seek
 * map exists and every queue knows its format; maybeFinishPrepare then builds track groups and
 * reports the timeline. selectTracks enables queues, and readData, skipData and isReady serve them
 * by index. seekToUs either skips within the buffered samples or sets a pending reset that the
 * next startLoading turns into a new load from the seek map's byte position.
 */
package com.brasadex.took.ads;

import android.net.Uri;
import android.os.Handler;
import android.util.SparseArray;

import java.io.IOException;

public final class ExtractorMediaPeriod implements LoaderCallback, ExtractorOutput, MediaPeriod, UpstreamFormatListener {
    /**
     * Per track index, whether that queue's format is audio or video; filled in by
     * maybeFinishPrepare and read by getBufferedPositionUs.
     */
    public boolean[] trackIsAudioVideoFlags;
    public final PeriodEventListener eventListener;
    public final Uri uri;
    public final SourceInfoListener sourceListener;
    /**
     * Posted to handler whenever an input to preparation may have changed, so maybeFinishPrepare
     * runs on the handler's thread.
     */
    public final Runnable maybeFinishPrepareTask;
    /**
     * Opened by prepare and continueLoading and closed when preparation completes; the same
     * instance is handed to every ExtractingLoadable.
     */
    public final LoadCondition loadCondition;
    /**
     * Count of tracks enabled through selectTracks; at zero, continueLoading refuses to load and
     * selectTracks cancels any running load.
     */
    public int enabledTrackCount;
    public TrackGroupArray trackGroups;
    public final String customCacheKey;
    public PeriodCallback callback;
    public boolean released;
    public SeekMap seekMap;
    /**
     * Byte length of the source, -1 while unknown; taken from the first loadable that reports one.
     */
    public long length;
    /**
     * Position of the last seek or restart; readDiscontinuity reports it, and it stands in for the
     * buffered position when nothing is queued.
     */
    public long lastPositionUs;
    public boolean[] trackSelected;

    /**
     * Keyed by the extractor's track id. Every track index elsewhere in this class is a position
     * in this array as read through valueAt, and those positions follow id order.
     */
    public final SparseArray<SampleQueue> sampleQueues;

    public boolean loadingFinished;

    /**
     * Total samples written when the current load started or when the last error was handled;
     * onLoadError compares against it to detect progress.
     */
    public int lastSampleCount;

    /**
     * -9223372036854775807L, which is Long.MIN_VALUE + 1, means no reset is pending; any other
     * value is the time the next load must start from.
     */
    public long pendingResetPositionUs;

    public boolean pendingDiscontinuity;

    public boolean hasAudioOrVideo;

    public boolean prepared;

    /**
     * False until the first selectTracks call completes, which changes how that call disables
     * queues and decides whether to seek.
     */
    public boolean streamsSelected;

    /**
     * Set by endTracks; maybeFinishPrepare does nothing until it is true.
     */
    public boolean prepareRequested;

    /**
     * Copied from the seek map at preparation; if it is still unset when loading completes,
     * onLoadCompleted derives it from the queued timestamps.
     */
    public long durationUs;

    public final Loader loader;

    public final Handler eventHandler;

    public final ExtractorHolder extractorHolder;

    public final Allocator allocator;

    public final long continueLoadingCheckIntervalBytes;

    public final DataSource dataSource;

    public final Runnable continueLoadingTask;

    public final Handler handler;

    /**
     * -1 lets startLoading pick 3 or 6 retries; any other value is passed to the loader unchanged.
     */
    public final int minLoadableRetryCount;

    /**
     * A minLoadableRetryCount of -1 lets startLoading pick the retry count.
     */
    public ExtractorMediaPeriod(Uri uri, DataSource dataSource, Extractor[] extractors,
                                int minLoadableRetryCount, Handler eventHandler, PeriodEventListener eventListener,
                                SourceInfoListener sourceListener, Allocator allocator, String customCacheKey,
                                int continueLoadingCheckIntervalBytes) {
        this.uri = uri;
        this.dataSource = dataSource;

        this.minLoadableRetryCount = minLoadableRetryCount;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.sourceListener = sourceListener;
        this.allocator = allocator;
        this.customCacheKey = customCacheKey;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        loader = new Loader("Loader:ExtractorMediaPeriod");
        extractorHolder = new ExtractorHolder(extractors, this);
        loadCondition = new LoadCondition();
        maybeFinishPrepareTask =
                new MaybeFinishPrepareTask(this);
        continueLoadingTask =
                new ContinueLoadingTask(this);
        // Built with no looper argument, so it uses the looper of the thread that constructs this
        // period; all posted tasks run there.
        handler = new Handler();
        pendingResetPositionUs = -9223372036854775807L;
        sampleQueues = new SparseArray<>();
        // Unknown until a loadable reports a length through copyLengthFromLoader.
        length = -1L;
    }

    @Override
    public void prepare(PeriodCallback callback, long positionUs) {
        this.callback = callback;
        loadCondition.open();
        // prepared is still false here, so startLoading skips the seek-map lookup and leaves the
        // loadable at its starting position.
        startLoading();
    }

    @Override
    public void maybeThrowPrepareError() {
        loader.maybeThrowError(Integer.MIN_VALUE);
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags,
                             SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // trackGroups and trackSelected exist only after maybeFinishPrepare has run.
        Assertions.checkState(prepared);

        // The first pass releases streams whose selection was removed or may not be kept, emptying
        // their slots for the second pass.
        for (int i = 0; i < selections.length; i++) {
            if (streams[i] != null && (selections[i] == null || !mayRetainStreamFlags[i])) {
                int track = SampleStreamImpl.getTrack((SampleStreamImpl) streams[i]);
                Assertions.checkState(trackSelected[track]);
                enabledTrackCount--;
                trackSelected[track] = false;
                sampleQueues.valueAt(track).disable();
                streams[i] = null;
            }
        }

        boolean selectionsChangedForReadTrack = false;

        // The second pass creates streams for empty slots. Each group here holds exactly one
        // format, so a selection must hold one track at index 0; the track index is the group's
        // position, so selecting group 2 enables queue 2.
        for (int i = 0; i < selections.length; i++) {
            if (streams[i] == null && selections[i] != null) {
                TrackSelection selection = selections[i];
                Assertions.checkState(selection.length() == 1);
                Assertions.checkState(selection.getIndexInTrackGroup(0) == 0);
                int track = trackGroups.indexOf(selection.getTrackGroup());
                Assertions.checkState(!trackSelected[track]);
                enabledTrackCount++;
                trackSelected[track] = true;
                streams[i] = new SampleStreamImpl(this, track);
                streamResetFlags[i] = true;
                selectionsChangedForReadTrack = true;
            }
        }

        // Only on the first call are the queues that no one selected disabled; later calls disable
        // a queue only when the first pass drops its stream.
        if (!streamsSelected) {
            int sampleQueueCount = sampleQueues.size();
            for (int i = 0; i < sampleQueueCount; i++) {
                if (!trackSelected[i]) {
                    sampleQueues.valueAt(i).disable();
                }
            }
        }

        // With no track enabled, any running load is cancelled and a pending discontinuity is
        // cleared.
        if (enabledTrackCount == 0) {
            pendingDiscontinuity = false;
            if (loader.isLoading()) {
                loader.cancelLoading();
            }
        } else if (streamsSelected ? selectionsChangedForReadTrack : positionUs != 0) {
            positionUs = seekToUs(positionUs);

            for (int i = 0; i < streams.length; i++) {
                if (streams[i] != null) {
                    streamResetFlags[i] = true;
                }
            }
        }
        streamsSelected = true;
        return positionUs;
    }

    @Override
    public boolean continueLoading(long positionUs) {
        // Returns false once the whole source is loaded, or when prepared with no track enabled.
        if (loadingFinished || (prepared && enabledTrackCount == 0)) {
            return false;
        }
        // The result is whatever open returns, forced to true when this call starts a new load.
        boolean continuedLoading = loadCondition.open();
        if (!loader.isLoading()) {
            startLoading();
            continuedLoading = true;
        }
        return continuedLoading;
    }

    @Override
    public void endTracks() {
        // The extractor has declared all its tracks; preparation is retried on the handler thread.
        prepareRequested = true;
        handler.post(maybeFinishPrepareTask);
    }

    @Override
    public long readDiscontinuity() {
        // Each discontinuity is reported once; with none pending the -9223372036854775807L
        // sentinel is returned.
        if (pendingDiscontinuity) {
            pendingDiscontinuity = false;
            return lastPositionUs;
        }
        return -9223372036854775807L;
    }

    @Override
    public long getNextLoadPositionUs() {
        // Long.MIN_VALUE is returned when no track is enabled, the same value
        // getBufferedPositionUs gives once loading has finished.
        return enabledTrackCount == 0 ? Long.MIN_VALUE : getBufferedPositionUs();
    }

    @Override
    public long getBufferedPositionUs() {
        if (loadingFinished) {
            return Long.MIN_VALUE;
        } else if (isPendingReset()) {
            return pendingResetPositionUs;
        } else {
            long largestQueuedTimestampUs;
            // When audio or video is present, only those queues count and their minimum wins:
            // audio queued to 5 s and video to 3 s gives 3 s, and other tracks are ignored.
            // Otherwise the largest timestamp over all queues is used.
            if (hasAudioOrVideo) {
                largestQueuedTimestampUs = Long.MAX_VALUE;
                int trackCount = sampleQueues.size();
                for (int i = 0; i < trackCount; i++) {
                    if (trackIsAudioVideoFlags[i]) {
                        largestQueuedTimestampUs = Math.min(largestQueuedTimestampUs,
                                sampleQueues.valueAt(i).getLargestQueuedTimestampUs());
                    }
                }
            } else {
                largestQueuedTimestampUs = getLargestQueuedTimestampUs();
            }
            // An empty queue reports Long.MIN_VALUE, which pulls the minimum or maximum to it; in
            // that case the last seek position is returned instead.
            return largestQueuedTimestampUs == Long.MIN_VALUE ? lastPositionUs
                    : largestQueuedTimestampUs;
        }
    }

    @Override
    public void discardBuffer(long positionUs) {

    }

    public boolean isReady(int track) {
        // Once loading has finished every track is ready; before that a track needs no pending
        // reset and a queued sample.
        return loadingFinished || (!isPendingReset() && sampleQueues.valueAt(track).hasNextSample());
    }

    public int readData(int track, FormatHolder formatHolder, DecoderInputBuffer buffer,
                        boolean requireFormat) {
        // Nothing is read while a discontinuity is unreported or a reset is pending, so samples
        // queued before the seek are not handed out.
        if (pendingDiscontinuity || isPendingReset()) {
            return -3;
        }
        return sampleQueues.valueAt(track).readData(formatHolder, buffer, requireFormat,
                loadingFinished, lastPositionUs);
    }

    public void skipData(int track, long positionUs) {
        SampleQueue sampleQueue = sampleQueues.valueAt(track);
        // Past the last queued sample after loading has finished, the queue skips everything;
        // otherwise it skips toward the keyframe before positionUs.
        if (loadingFinished && positionUs > sampleQueue.getLargestQueuedTimestampUs()) {
            sampleQueue.skipAll();
        } else {
            sampleQueue.skipToKeyframeBefore(positionUs, true);
        }
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return trackGroups;
    }

    @Override
    public long seekToUs(long positionUs) {
        // A source that cannot seek always restarts at 0.
        if (!seekMap.isSeekable()) {
            positionUs = 0;
        }
        lastPositionUs = positionUs;
        int trackCount = sampleQueues.size();

        // The seek stays inside the buffer only when no reset is pending and every selected queue
        // can skip to a keyframe before the target; the first queue that cannot ends the loop.
        boolean seekInsideBuffer = !isPendingReset();
        for (int i = 0; seekInsideBuffer && i < trackCount; i++) {
            if (trackSelected[i]) {
                seekInsideBuffer = sampleQueues.valueAt(i).skipToKeyframeBefore(positionUs, false);
            }
        }
        // Otherwise the position becomes a pending reset. A running load is cancelled, and
        // onLoadCanceled then resets the queues; with no load running they are reset here. The
        // next startLoading begins from this position.
        if (!seekInsideBuffer) {
            pendingResetPositionUs = positionUs;
            loadingFinished = false;
            if (loader.isLoading()) {
                loader.cancelLoading();
            } else {
                for (int i = 0; i < trackCount; i++) {
                    sampleQueues.valueAt(i).reset(trackSelected[i]);
                }
            }
        }
        pendingDiscontinuity = false;
        return positionUs;
    }

    public void release() {
        // The loader receives a ReleaseTask, posted tasks are dropped, and the released flag makes
        // later maybeFinishPrepare calls return at once.
        loader.release(new ReleaseTask(this, extractorHolder));
        handler.removeCallbacksAndMessages(null);
        released = true;
    }

    @Override
    public TrackOutput track(int id, int type) {
        // An id that was already seen gets its existing queue back; a new queue reports its format
        // changes to this period, which retries preparation.
        SampleQueue trackOutput = sampleQueues.get(id);
        if (trackOutput == null) {
            trackOutput = new SampleQueue(allocator);
            trackOutput.setUpstreamFormatChangeListener(this);
            sampleQueues.put(id, trackOutput);
        }
        return trackOutput;
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        this.seekMap = seekMap;
        // A seek map is one of the inputs preparation waits for, so it is retried here.
        handler.post(maybeFinishPrepareTask);
    }

    @Override
    public void onUpstreamFormatChanged(Format format) {
        handler.post(maybeFinishPrepareTask);
    }

    public void copyLengthFromLoader(ExtractingLoadable loadable) {
        // Only the first known length is kept; later loadables cannot change it.
        if (length == -1L) {
            length = ExtractingLoadable.getLength(loadable);
        }
    }

    @Override
    public int onLoadError(Loadable loadable, long positionMs, long elapsedMs,
                           IOException error) {
        copyLengthFromLoader(((ExtractingLoadable) loadable));
        // The error is posted to the event listener before the retry decision is made.
        if (eventHandler != null && eventListener != null) {
            eventHandler.post(new LoadErrorNotifier(this, error));
        }

        if (error instanceof UnrecognizedFormatException) {
            return 3;
        }
        // Progress means more samples exist than at the baseline: 120 now against 100 before
        // returns 1, and an unchanged count returns 0.
        boolean madeProgress = getExtractedSamplesCount() > lastSampleCount;
        // With neither a byte length nor a duration known, the load restarts from byte 0 at time
        // 0. Before preparation every queue is reset; after it only the selected queues are, and a
        // discontinuity is reported.
        if (length == -1L
                && (seekMap == null || seekMap.getDurationUs() == -9223372036854775807L)) {
            lastPositionUs = 0;
            pendingDiscontinuity = prepared;
            int trackCount = sampleQueues.size();
            for (int i = 0; i < trackCount; i++) {
                sampleQueues.valueAt(i).reset(!prepared || trackSelected[i]);
            }
            ((ExtractingLoadable) loadable).setLoadPosition(0, 0);
        }
        // The baseline moves up so the next error counts only samples written after this one.
        lastSampleCount = getExtractedSamplesCount();
        return madeProgress ? 1 : 0;
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long positionMs,
                                long elapsedMs) {
        copyLengthFromLoader(((ExtractingLoadable) loadable));
        loadingFinished = true;
        // When the seek map gave no duration, it becomes the largest queued timestamp plus 10000
        // µs, or 0 if nothing was queued: a last sample at 4,990,000 µs gives 5,000,000 µs. The
        // refreshed timeline is then reported.
        if (durationUs == -9223372036854775807L) {
            long largestQueuedTimestampUs = getLargestQueuedTimestampUs();
            durationUs = largestQueuedTimestampUs == Long.MIN_VALUE ? 0
                    : largestQueuedTimestampUs + 10000L;
            sourceListener.onSourceInfoRefreshed(new SinglePeriodTimeline(durationUs, seekMap.isSeekable()),
                    null);
        }
        callback.onPeriodUpdated(this);
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs,
                               long loadDurationMs, boolean released) {
        copyLengthFromLoader(((ExtractingLoadable) loadable));
        // A cancel caused by release, or one with no enabled tracks, leaves the queues alone;
        // otherwise they are reset and the callback is told the period changed.
        if (!released && enabledTrackCount > 0) {
            int trackCount = sampleQueues.size();
            for (int i = 0; i < trackCount; i++) {
                sampleQueues.valueAt(i).reset(trackSelected[i]);
            }
            callback.onPeriodUpdated(this);
        }
    }

    public void startLoading() {
        ExtractingLoadable loadable = new ExtractingLoadable(this, uri, dataSource, extractorHolder,
                loadCondition);
        // After preparation, a load starts only to serve a pending reset. A target at or past a
        // known duration loads nothing: with a 10 s duration, a reset to 10 s marks loading
        // finished and clears the reset.
        if (prepared) {
            Assertions.checkState(isPendingReset());
            if (durationUs != -9223372036854775807L && pendingResetPositionUs >= durationUs) {
                loadingFinished = true;
                pendingResetPositionUs = -9223372036854775807L;
                return;
            }
            // The seek map turns the reset time into a byte position; the reset is then consumed.
            loadable.setLoadPosition(seekMap.getPosition(pendingResetPositionUs), pendingResetPositionUs);
            pendingResetPositionUs = -9223372036854775807L;
        }
        lastSampleCount = getExtractedSamplesCount();
        int minRetryCount = minLoadableRetryCount;
        // For a prepared source with neither a length nor a duration known, 6 retries are allowed;
        // otherwise 3.
        if (minRetryCount == -1) {
            minRetryCount = prepared && length == -1
                            && (seekMap == null || seekMap.getDurationUs() == -9223372036854775807L)
                    ? 6
                    : 3;
        }
        loader.startLoading(loadable, this, minRetryCount);
    }

    public boolean isPendingReset() {
        return pendingResetPositionUs != -9223372036854775807L;
    }

    public void maybeThrowError() {
        loader.maybeThrowError(Integer.MIN_VALUE);
    }

    public void maybeFinishPrepare() {
        // Runs many times through posted tasks and returns early until every condition holds; once
        // prepared, further calls stop at this first check.
        if (released || prepared || seekMap == null || !prepareRequested) {
            return;
        }
        int trackCount = sampleQueues.size();
        for (int i = 0; i < trackCount; i++) {
            // Every queue must know its upstream format before track groups can be built.
            if (sampleQueues.valueAt(i).getUpstreamFormat() == null) {
                return;
            }
        }
        // After preparation the load condition stays closed until continueLoading opens it.
        loadCondition.close();
        TrackGroup[] trackArray = new TrackGroup[trackCount];
        trackIsAudioVideoFlags = new boolean[trackCount];
        trackSelected = new boolean[trackCount];
        // This may still be the unset sentinel; onLoadCompleted fills it in later in that case.
        durationUs = seekMap.getDurationUs();
        for (int i = 0; i < trackCount; i++) {
            Format trackFormat = sampleQueues.valueAt(i).getUpstreamFormat();
            trackArray[i] = new TrackGroup(trackFormat);
            String mimeType = trackFormat.sampleMimeType;
            boolean isAudioVideo = MimeTypes.isAudio(mimeType) || MimeTypes.isVideo(mimeType);
            trackIsAudioVideoFlags[i] = isAudioVideo;
            // One audio or video track is enough to switch getBufferedPositionUs to the
            // audio/video-only minimum.
            hasAudioOrVideo |= isAudioVideo;
        }
        trackGroups = new TrackGroupArray(trackArray);
        prepared = true;
        sourceListener.onSourceInfoRefreshed(new SinglePeriodTimeline(durationUs, seekMap.isSeekable()), null);
        callback.onPeriodUpdated(this);
    }

    public int getExtractedSamplesCount() {
        // Sum of each queue's write index, used by onLoadError and startLoading as the progress
        // counter.
        int count = 0;
        int trackCount = sampleQueues.size();
        for (int i = 0; i < trackCount; i++) {
            count += sampleQueues.valueAt(i).getWriteIndex();
        }
        return count;
    }

    public long getLargestQueuedTimestampUs() {
        // Stays Long.MIN_VALUE when there are no queues or every queue is empty.
        long largestQueuedTimestampUs = Long.MIN_VALUE;
        int trackCount = sampleQueues.size();
        for (int i = 0; i < trackCount; i++) {
            largestQueuedTimestampUs = Math.max(largestQueuedTimestampUs,
                    sampleQueues.valueAt(i).getLargestQueuedTimestampUs());
        }
        return largestQueuedTimestampUs;
    }

    public static PeriodEventListener getEventListener(ExtractorMediaPeriod period) {
        return period.eventListener;
    }

    public static Handler getHandler(ExtractorMediaPeriod period) {
        return period.handler;
    }

    public static SparseArray getSampleQueues(ExtractorMediaPeriod period) {
        return period.sampleQueues;
    }

    public static String getCustomCacheKey(ExtractorMediaPeriod period) {
        return period.customCacheKey;
    }

    public static PeriodCallback getCallback(ExtractorMediaPeriod period) {
        return period.callback;
    }

    public static long getContinueLoadingCheckIntervalBytes(ExtractorMediaPeriod period) {
        return period.continueLoadingCheckIntervalBytes;
    }

    public static Runnable getContinueLoadingTask(ExtractorMediaPeriod period) {
        return period.continueLoadingTask;
    }

    public static boolean isReleased(ExtractorMediaPeriod period) {
        return period.released;
    }

    public static void runMaybeFinishPrepare(ExtractorMediaPeriod period) {
        period.maybeFinishPrepare();
    }
}
