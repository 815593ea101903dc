package com.brasadex.took.ads;

/**
 * The structure a MessageDescriptor describes.
 */
public interface DefaultMessage {
}
