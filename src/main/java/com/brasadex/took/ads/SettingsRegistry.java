package com.brasadex.took.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The values stored for settings, by key; a setting with none stored has its default. */
public final class SettingsRegistry {
    private static final SettingsRegistry INSTANCE = new SettingsRegistry();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private SettingsRegistry() {
    }

    public static SettingsRegistry getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Setting<T> setting) {
        Object value = values.get(setting.key);
        return value != null ? (T) value : setting.defaultValue;
    }

    public <T> void set(Setting<T> setting, T value) {
        values.put(setting.key, value);
    }
}
