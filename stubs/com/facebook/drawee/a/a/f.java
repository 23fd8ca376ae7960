package com.facebook.drawee.a.a;

import android.net.Uri;

import com.facebook.drawee.c.a_2;
import com.facebook.drawee.c.d;
import com.facebook.imagepipeline.m.c_2;

/**
 * Stand-in for the image library's controller builder: builds a controller that keeps the request
 * and the listener.
 */
public class f {

    private c_2 request;
    private d listener;

    /** Takes the view's old controller, which the stand-in does not reuse. */
    public f a(a_2 oldController) {
        return this;
    }

    public f b(c_2 request) {
        this.request = request;
        return this;
    }

    public f a(d listener) {
        this.listener = listener;
        return this;
    }

    public f a(Uri uri) {
        this.request = com.facebook.imagepipeline.m.d.a(uri).o();
        return this;
    }

    public a_2 r() {
        return new a_2(request, listener);
    }
}
