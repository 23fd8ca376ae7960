package com.facebook.imagepipeline.m;

import android.net.Uri;

import com.facebook.imagepipeline.d.e;

/**
 * Stand-in for the image library's request builder.
 */
public class d {

    private final c_2 request = new c_2();

    public static d a(Uri uri) {
        d builder = new d();
        builder.request.uri = uri;
        return builder;
    }

    public d a(com.facebook.imagepipeline.d.d resize) {
        request.resize = resize;
        return this;
    }

    /**
     * Drops the rotation options; the library's builder keeps them.
     */
    public d a(e rotation) {
        return this;
    }

    public c_2 o() {
        return request;
    }
}
