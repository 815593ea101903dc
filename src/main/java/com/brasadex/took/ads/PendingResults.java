package com.brasadex.took.ads;

public final class PendingResults {
    private PendingResults() {
    }

    /** A result that already holds the value. */
    public static <T> PendingResult<T> immediate(final T value) {
        return new PendingResult<T>() {
            @Override
            public T get() {
                return value;
            }
        };
    }
}
