package com.brasadex.took.ads;

/** A setting's key and the value it has when none is stored. */
public final class Setting<T> {
    public final String key;
    public final T defaultValue;

    public Setting(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
