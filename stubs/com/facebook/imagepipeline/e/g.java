package com.facebook.imagepipeline.e;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image library's pipeline. It caches nothing: it counts the clears and lists the
 * URIs evicted from memory (a), disk (b) and all caches (c).
 */
public class g {

    public int clears;
    public final List<String> evicted = new ArrayList<>();

    public void a() {
        clears++;
    }

    public void a(Uri uri) {
        evicted.add("memory " + uri);
    }

    public void b(Uri uri) {
        evicted.add("disk " + uri);
    }

    public void c(Uri uri) {
        evicted.add("all " + uri);
    }
}
