package com.facebook.imagepipeline.c;

/**
 * Stand-in for the image library's memory cache settings: keeps the size limit.
 */
public class u {

    public final int maxCacheSize;

    public u(int maxCacheSize, int maxCacheEntries, int maxEvictionQueueSize, int maxEvictionQueueEntries,
            int maxCacheEntrySize) {
        this.maxCacheSize = maxCacheSize;
    }
}
