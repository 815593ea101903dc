package com.brasadex.took.ads;

/** A result that may come later. */
public interface PendingResult<T> {
    T get();
}
