/*
 * Declares a final class with no fields or methods.
 */
package com.brasadex.took.ads;

public final class EmptyHolder {
}
