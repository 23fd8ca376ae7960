package com.facebook.imagepipeline.c;

import android.app.ActivityManager;

/**
 * Stand-in for the image library's memory cache settings supplier: b supplies what a gives.
 */
public abstract class i {

    public i(ActivityManager activityManager) {
    }

    public abstract u a();

    public Object b() {
        return a();
    }
}
