package com.brasadex.took.ads;

/**
 * Gives the memory that sample bytes are copied into.
 */
public interface Allocator {

    byte[] allocate(int size);
}
