package com.facebook.imagepipeline.e;

import android.content.Context;

import com.facebook.b.b.c_2;
import com.facebook.imagepipeline.c.i;

/**
 * Stand-in for the image library's pipeline configuration: disk cache, memory cache settings and
 * downsampling.
 */
public class h {

    public c_2 diskCacheConfig;
    public i memoryCacheParams;
    public boolean downsampleEnabled;

    /**
     * The context is ignored here, unlike the image library, whose builder keeps it and rejects
     * null.
     */
    public static Builder a(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final h config = new h();

        public Builder a(c_2 diskCacheConfig) {
            config.diskCacheConfig = diskCacheConfig;
            return this;
        }

        public Builder a(i memoryCacheParams) {
            config.memoryCacheParams = memoryCacheParams;
            return this;
        }

        public Builder a(boolean downsampleEnabled) {
            config.downsampleEnabled = downsampleEnabled;
            return this;
        }

        public h c() {
            return config;
        }
    }
}
