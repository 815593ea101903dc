/*
 * Declares four ad error kinds as plain constants, with no data or behaviour of their own.
 */
package com.brasadex.took.ads;

public enum AdErrorCode {
    INTERNAL_ERROR,
    INVALID_REQUEST,
    NETWORK_ERROR,
    NO_FILL
}
