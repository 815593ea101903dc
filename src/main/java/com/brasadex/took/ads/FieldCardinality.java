/*
 * Field kinds; repeated is true only for VECTOR and PACKED_VECTOR, so MAP counts as not repeated.
 */
package com.brasadex.took.ads;

public enum FieldCardinality {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    public final boolean repeated;

    private FieldCardinality(boolean repeated) {
        this.repeated = repeated;
    }
}
