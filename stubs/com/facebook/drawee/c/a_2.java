package com.facebook.drawee.c;

import com.facebook.imagepipeline.m.c_2;

/**
 * Stand-in for the image library's controller: the request and the listener that would hear it.
 */
public class a_2 {

    public final c_2 request;
    public final d listener;

    public a_2(c_2 request, d listener) {
        this.request = request;
        this.listener = listener;
    }
}
