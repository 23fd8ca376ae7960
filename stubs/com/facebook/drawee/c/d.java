package com.facebook.drawee.c;

import android.graphics.drawable.Animatable;

/**
 * Stand-in for the image library's controller listener: a is the image set, b the failure.
 */
public interface d<T> {

    void a(String id, T info, Animatable animatable);

    void b(String id, Throwable throwable);
}
