package com.brasadex.took.ads;

import android.net.Uri;

import java.io.IOException;

/**
 * Picks, once, the first extractor whose sniff accepts the data, and keeps it until release.
 */
public final class ExtractorHolder {
    private final Extractor[] extractors;
    private final ExtractorOutput output;
    private Extractor extractor;

    public ExtractorHolder(Extractor[] extractors, ExtractorOutput output) {
        this.extractors = extractors;
        this.output = output;
    }

    /**
     * Returns the chosen extractor. Until one is chosen, each extractor in turn sniffs the source
     * opened at position with the cache key; the first that accepts it is initialized with the
     * output.
     */
    public Extractor selectExtractor(DataSource dataSource, Uri uri, long position, String key)
            throws IOException {
        if (extractor != null) {
            return extractor;
        }
        for (Extractor candidate : extractors) {
            boolean accepted;
            try {
                dataSource.open(uri, position, key);
                accepted = candidate.sniff(dataSource);
            } finally {
                dataSource.close();
            }
            if (accepted) {
                extractor = candidate;
                break;
            }
        }
        if (extractor == null) {
            throw new UnrecognizedFormatException(uri);
        }
        extractor.init(output);
        return extractor;
    }

    public void release() {
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
    }
}
