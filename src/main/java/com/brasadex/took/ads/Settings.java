package com.brasadex.took.ads;

public final class Settings {
    private Settings() {
    }

    /** The value the ad service's request loader is made with. */
    public static final Setting<String> requestLoaderSetting = new Setting<>("request_loader", "default");
}
