package com.facebook.drawee.f;

import android.widget.ImageView;

import com.facebook.drawee.e.q;

/**
 * Stand-in for the image library's view hierarchy: keeps the scale type, failure image and
 * rounding, and shows the placeholder on its view.
 */
public class a {

    private final ImageView view;
    public q.c_2 scaleType;
    public int failureRes;
    public int placeholderRes;
    private e roundingParams;

    public a(ImageView view) {
        this.view = view;
    }

    public void a(q.c_2 scaleType) {
        this.scaleType = scaleType;
    }

    /** Sets the failure image. */
    public void a(int failureRes) {
        this.failureRes = failureRes;
    }

    /** Sets the placeholder image and shows it. */
    public void b(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        view.setImageResource(placeholderRes);
    }

    public e f() {
        return roundingParams;
    }

    public void a(e roundingParams) {
        this.roundingParams = roundingParams;
    }
}
