package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.c.a_2;
import com.facebook.drawee.f.a;

/**
 * Stand-in for the image library's view: an ImageView that shows the placeholder its hierarchy is
 * given and keeps the controller (the request) it is set, loading nothing.
 */
public class SimpleDraweeView extends ImageView {

    private final a hierarchy = new a(this);
    private a_2 controller;

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public a getHierarchy() {
        return hierarchy;
    }

    public a_2 getController() {
        return controller;
    }

    public void setController(a_2 controller) {
        this.controller = controller;
    }
}
