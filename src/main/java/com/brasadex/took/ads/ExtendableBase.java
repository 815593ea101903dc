package com.brasadex.took.ads;

/**
 * Base whose type parameter a subclass binds to itself (see SelfBoundBase).
 */
public abstract class ExtendableBase<T extends ExtendableBase<T>> {
}
