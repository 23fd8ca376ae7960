package com.facebook.imagepipeline.m;

import android.net.Uri;

import com.facebook.imagepipeline.d.d;
import com.facebook.imagepipeline.d.e;

/**
 * Stand-in for the image library's request: the URI, the size to resize to and the rotation.
 */
public class c_2 {

    public Uri uri;
    public d resize;
    public e rotation;
}
