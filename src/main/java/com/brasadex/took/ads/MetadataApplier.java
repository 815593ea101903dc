/*
 * Transform that puts one fixed key and value into the MetadataTarget it is given and returns that
 * same target; an argument of any other type fails the cast.
 */
package com.brasadex.took.ads;

public final class MetadataApplier implements Transform {
    public final MetadataValue value;
    public final String key;

    @Override
    public final Object apply(Object obj) {
        MetadataTarget target = (MetadataTarget) obj;
        target.put(key, value);
        return target;
    }

    public MetadataApplier(String key, MetadataValue value) {
        this.key = key;
        this.value = value;
    }

}
