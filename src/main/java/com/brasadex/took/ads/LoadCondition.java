package com.brasadex.took.ads;

/**
 * A condition variable that holds the loading thread back while it is closed.
 */
public final class LoadCondition {
    private boolean isOpen;

    /**
     * Opens the condition and wakes the blocked thread. Returns whether it was closed before.
     */
    public synchronized boolean open() {
        if (isOpen) {
            return false;
        }
        isOpen = true;
        notifyAll();
        return true;
    }

    public synchronized void close() {
        isOpen = false;
    }

    /**
     * Waits until the condition is open.
     */
    public synchronized void block() throws InterruptedException {
        while (!isOpen) {
            wait();
        }
    }
}
