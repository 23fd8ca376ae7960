package com.facebook.imagepipeline.c;

/**
 * Stand-in for the image library's memory cache settings: keeps the size and entry limits.
 */
public class u {

    public final int maxCacheSize;
    public final int maxCacheEntries;

    public u(int maxCacheSize, int maxCacheEntries, int maxEvictionQueueSize, int maxEvictionQueueEntries,
            int maxCacheEntrySize) {
        this.maxCacheSize = maxCacheSize;
        this.maxCacheEntries = maxCacheEntries;
    }
}
