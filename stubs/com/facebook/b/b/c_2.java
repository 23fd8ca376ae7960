package com.facebook.b.b;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the image library's disk cache configuration: the cache's folder.
 */
public class c_2 {

    public File directory;

    public static Builder a(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final c_2 config = new c_2();

        public Builder a(File directory) {
            config.directory = directory;
            return this;
        }

        public c_2 a() {
            return config;
        }
    }
}
