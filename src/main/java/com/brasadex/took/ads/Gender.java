/*
 * Three gender values, with UNKNOWN first and so at ordinal zero.
 */
package com.brasadex.took.ads;

public enum Gender {
    UNKNOWN,
    MALE,
    FEMALE
}
