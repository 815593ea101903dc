/*
 * Deferred AnalyticsClient task that, when executed, sets one user property through the client's
 * service. The value is wrapped as a remote object and sent together with the flag and the
 * timestamp inherited from Task.
 */
package com.brasadex.took.ads;

public final class UserPropertyTask extends AnalyticsClient.Task {
    public final Object value;
    public final boolean flag;
    public final String origin;
    public final String name;
    public final AnalyticsClient client;

    public UserPropertyTask(AnalyticsClient client, String origin, String name, Object value, boolean flag) {
        // Task is an inner class of AnalyticsClient, so the qualified super call ties this
        // instance to the given client.
        client.super();
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void execute() {
        AnalyticsClient.getService(this.client).setUserProperty(this.origin, this.name, RemoteObjectWrapper.wrap(this.value), this.flag, this.timestamp);
    }
}
