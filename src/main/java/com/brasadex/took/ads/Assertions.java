/*
 * Static helper that turns a false condition into an IllegalStateException with no message.
 */
package com.brasadex.took.ads;

/**
 * State checks.
 */
public final class Assertions {

    private Assertions() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
