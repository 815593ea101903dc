package com.brasadex.took.ads;

/** Sends analytics settings to the service it is given, through its Tasks. */
public final class AnalyticsClient {
    public final AnalyticsService service;

    public AnalyticsClient(AnalyticsService service) {
        this.service = service;
    }

    public static AnalyticsService getService(AnalyticsClient client) {
        return client.service;
    }

    /** A call to the service; its timestamp is taken when the task is made, not when it runs. */
    public abstract class Task implements Runnable {
        public final long timestamp = System.currentTimeMillis();

        @Override
        public void run() {
            execute();
        }

        public abstract void execute();
    }
}
