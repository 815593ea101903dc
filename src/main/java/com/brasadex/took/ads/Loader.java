package com.brasadex.took.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs one Loadable at a time on its own thread and reports the outcome to the callback on the
 * Looper thread that started it, retrying after errors as the callback says.
 */
public final class Loader {
    private final ExecutorService executor;
    private LoadTask currentTask;
    private IOException fatalError;

    public Loader(final String threadName) {
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, threadName);
            }
        });
    }

    /**
     * Starts loading. Must be called on a Looper thread while nothing is loading.
     */
    public void startLoading(Loadable loadable, LoaderCallback callback, int defaultMinRetryCount) {
        Looper looper = Looper.myLooper();
        Assertions.checkState(looper != null);
        new LoadTask(looper, loadable, callback, defaultMinRetryCount).start(0);
    }

    public boolean isLoading() {
        return currentTask != null;
    }

    /**
     * Cancels the current load; the callback's onLoadCanceled follows with released false.
     */
    public void cancelLoading() {
        currentTask.cancel(false);
    }

    /**
     * Cancels the current load, telling the callback at once with released true, runs
     * postLoadAction on the loader's thread once the load has stopped, and shuts the thread down.
     */
    public void release(Runnable postLoadAction) {
        if (currentTask != null) {
            currentTask.cancel(true);
        }
        executor.execute(postLoadAction);
        executor.shutdown();
    }

    /**
     * Throws the fatal error, or the current load's error once it has failed more than
     * minRetryCount times, wrapped in an UncheckedIOException. Integer.MIN_VALUE stands for the
     * load's default min retry count.
     */
    public void maybeThrowError(int minRetryCount) {
        IOException error = fatalError;
        if (error == null && currentTask != null) {
            int retryCount = minRetryCount == Integer.MIN_VALUE
                    ? currentTask.defaultMinRetryCount : minRetryCount;
            if (currentTask.errorCount > retryCount) {
                error = currentTask.currentError;
            }
        }
        if (error != null) {
            throw new UncheckedIOException(error);
        }
    }

    /**
     * Runs the loadable on the executor and handles the outcome on the starting Looper.
     */
    private final class LoadTask extends Handler implements Runnable {
        private static final int MSG_START = 0;
        private static final int MSG_END = 1;
        private static final int MSG_IO_EXCEPTION = 2;

        private final Loadable loadable;
        private final LoaderCallback callback;
        private final int defaultMinRetryCount;
        private final long startTimeMs;
        private IOException currentError;
        private int errorCount;
        private volatile Thread executorThread;
        private volatile boolean released;

        LoadTask(Looper looper, Loadable loadable, LoaderCallback callback,
                 int defaultMinRetryCount) {
            super(looper);
            this.loadable = loadable;
            this.callback = callback;
            this.defaultMinRetryCount = defaultMinRetryCount;
            startTimeMs = SystemClock.elapsedRealtime();
        }

        void start(long delayMs) {
            Assertions.checkState(currentTask == null);
            currentTask = this;
            if (delayMs > 0) {
                sendEmptyMessageDelayed(MSG_START, delayMs);
            } else {
                submit();
            }
        }

        void cancel(boolean released) {
            this.released = released;
            currentError = null;
            loadable.cancelLoad();
            if (hasMessages(MSG_START)) {
                // Waiting to retry: nothing runs, so the cancel is reported from here.
                removeMessages(MSG_START);
                if (!released) {
                    sendEmptyMessage(MSG_END);
                }
            } else if (executorThread != null) {
                executorThread.interrupt();
            }
            if (released) {
                currentTask = null;
                long nowMs = SystemClock.elapsedRealtime();
                callback.onLoadCanceled(loadable, nowMs, nowMs - startTimeMs, true);
            }
        }

        @Override
        public void run() {
            executorThread = Thread.currentThread();
            int what = MSG_END;
            IOException error = null;
            try {
                if (!loadable.isLoadCanceled()) {
                    loadable.load();
                }
            } catch (IOException e) {
                what = MSG_IO_EXCEPTION;
                error = e;
            } catch (InterruptedException e) {
                // Interrupted by cancel: handleMessage reports it as canceled.
            }
            if (!released) {
                obtainMessage(what, error).sendToTarget();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (released) {
                return;
            }
            if (msg.what == MSG_START) {
                submit();
                return;
            }
            currentTask = null;
            long nowMs = SystemClock.elapsedRealtime();
            long durationMs = nowMs - startTimeMs;
            if (loadable.isLoadCanceled()) {
                callback.onLoadCanceled(loadable, nowMs, durationMs, false);
            } else if (msg.what == MSG_END) {
                callback.onLoadCompleted(loadable, nowMs, durationMs);
            } else {
                currentError = (IOException) msg.obj;
                int action = callback.onLoadError(loadable, nowMs, durationMs, currentError);
                if (action == 3) {
                    fatalError = currentError;
                } else if (action != 2) {
                    errorCount = action == 1 ? 1 : errorCount + 1;
                    start(Math.min((errorCount - 1) * 1000L, 5000L));
                }
            }
        }

        private void submit() {
            currentError = null;
            executor.execute(this);
        }
    }
}
