/*
 * Final, empty subclass that binds ExtendableBase's type parameter to this class itself.
 */
package com.brasadex.took.ads;

public final class SelfBoundBase extends ExtendableBase<SelfBoundBase> {
}
