package com.brasadex.took.ads;

import android.net.Uri;

import java.io.IOException;

/**
 * Loads the period's URI through its extractor from the load position to the end of the input. The
 * position reached is kept, so a retried load goes on from there.
 */
public final class ExtractingLoadable implements Loadable {
    private final ExtractorMediaPeriod period;
    private final Uri uri;
    private final DataSource dataSource;
    private final ExtractorHolder extractorHolder;
    private final LoadCondition loadCondition;
    private volatile boolean loadCanceled;
    private boolean pendingExtractorSeek;
    private long position;
    private long seekTimeUs;
    private long length;

    public ExtractingLoadable(ExtractorMediaPeriod period, Uri uri, DataSource dataSource,
                              ExtractorHolder extractorHolder, LoadCondition loadCondition) {
        this.period = period;
        this.uri = uri;
        this.dataSource = dataSource;
        this.extractorHolder = extractorHolder;
        this.loadCondition = loadCondition;
        length = -1;
    }

    /**
     * Loads from byte position next time, seeking the extractor to it and timeUs first.
     */
    public void setLoadPosition(long position, long timeUs) {
        this.position = position;
        seekTimeUs = timeUs;
        pendingExtractorSeek = true;
    }

    @Override
    public void cancelLoad() {
        loadCanceled = true;
    }

    @Override
    public boolean isLoadCanceled() {
        return loadCanceled;
    }

    @Override
    public void load() throws IOException, InterruptedException {
        String key = ExtractorMediaPeriod.getCustomCacheKey(period);
        Extractor extractor = extractorHolder.selectExtractor(dataSource, uri, position, key);
        try {
            long remaining = dataSource.open(uri, position, key);
            length = remaining == -1 ? -1 : position + remaining;
            if (pendingExtractorSeek) {
                extractor.seek(position, seekTimeUs);
                pendingExtractorSeek = false;
            }
            long interval = ExtractorMediaPeriod.getContinueLoadingCheckIntervalBytes(period);
            long checkedPosition = position;
            while (!loadCanceled) {
                loadCondition.block();
                int consumed = extractor.read(dataSource);
                if (consumed == -1) {
                    break;
                }
                position += consumed;
                // After each interval the load waits until the period is asked to continue.
                if (position - checkedPosition >= interval) {
                    checkedPosition = position;
                    loadCondition.close();
                    ExtractorMediaPeriod.getHandler(period)
                            .post(ExtractorMediaPeriod.getContinueLoadingTask(period));
                }
            }
        } finally {
            dataSource.close();
        }
    }

    /**
     * The total length of the input, or -1 when it is not known.
     */
    public static long getLength(ExtractingLoadable loadable) {
        return loadable.length;
    }
}
