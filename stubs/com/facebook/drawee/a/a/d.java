package com.facebook.drawee.a.a;

import android.content.Context;

import com.facebook.imagepipeline.e.g;
import com.facebook.imagepipeline.e.h;

/**
 * Stand-in for the image library's entry point: keeps the configuration it is initialised with
 * and hands out controller builders and the one pipeline.
 */
public class d {

    public static h config;
    private static final g PIPELINE = new g();

    public static void a(Context context, h config) {
        d.config = config;
    }

    public static f b() {
        return new f();
    }

    public static g d() {
        return PIPELINE;
    }
}
