/*
 * Keeps metadata values in a public hash map by string key. Putting a key again replaces its
 * earlier value.
 */
package com.brasadex.took.ads;

import java.util.HashMap;
import java.util.Map;

/** Keeps metadata values by key. */
public class MetadataTarget {
    public final Map<String, MetadataValue> values = new HashMap<>();

    public void put(String key, MetadataValue value) {
        values.put(key, value);
    }

    /**
     * Returns null both for an absent key and for a key mapped to null.
     */
    public MetadataValue get(String key) {
        return values.get(key);
    }
}
