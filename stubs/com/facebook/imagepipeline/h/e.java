package com.facebook.imagepipeline.h;

/**
 * Stand-in for the image library's image info: g is the width, h the height.
 */
public class e {

    private final int width;
    private final int height;

    public e(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int g() {
        return width;
    }

    public int h() {
        return height;
    }
}
