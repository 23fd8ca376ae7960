package com.facebook.drawee.f;

import android.widget.ImageView;

import com.facebook.drawee.e.q;

/**
 * Stand-in for the image library's view hierarchy: keeps the failure image and rounding, and
 * shows the placeholder on its view.
 */
public class a {

    private final ImageView view;
    public int failureRes;
    private e roundingParams;

    public a(ImageView view) {
        this.view = view;
    }

    public void a(q.c_2 scaleType) {
    }

    /** Sets the failure image. */
    public void a(int failureRes) {
        this.failureRes = failureRes;
    }

    /** Sets the placeholder image and shows it. */
    public void b(int placeholderRes) {
        view.setImageResource(placeholderRes);
    }

    public e f() {
        return roundingParams;
    }

    public void a(e roundingParams) {
        this.roundingParams = roundingParams;
    }
}
