/*
 * Declares a one-method interface that maps any object to another object.
 */
package com.brasadex.took.ads;

public interface Transform {
    Object apply(Object obj);
}
