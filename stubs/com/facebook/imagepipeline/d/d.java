package com.facebook.imagepipeline.d;

/**
 * Stand-in for the image library's resize options, in pixels.
 */
public class d {

    public final int width;
    public final int height;

    public d(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
