package com.facebook.drawee.c;

import android.graphics.drawable.Animatable;

/**
 * Stand-in for the image library's base controller listener, which does nothing.
 */
public class c_2<T> implements d<T> {

    @Override
    public void a(String id, T info, Animatable animatable) {
    }

    @Override
    public void b(String id, Throwable throwable) {
    }
}
