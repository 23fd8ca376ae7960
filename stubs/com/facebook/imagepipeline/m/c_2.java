package com.facebook.imagepipeline.m;

import android.net.Uri;

import com.facebook.imagepipeline.d.d;

/**
 * Stand-in for the image library's request: the URI and the size to resize to.
 */
public class c_2 {

    public Uri uri;
    public d resize;
}
