/*
 * Task that, when run, passes the captured flag to the owning AnalyticsClient's service to turn
 * data collection on or off.
 */
package com.brasadex.took.ads;

public final class DataCollectionTask extends AnalyticsClient.Task {
    public final AnalyticsClient owner;
    public final boolean enabled;

    public DataCollectionTask(AnalyticsClient owner, boolean enabled) {
        owner.super();
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void execute() {
        AnalyticsClient.getService(this.owner).setDataCollectionEnabled(enabled);
    }
}
