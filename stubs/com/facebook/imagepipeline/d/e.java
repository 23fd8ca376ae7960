package com.facebook.imagepipeline.d;

/**
 * Stand-in for the image library's rotation options.
 */
public class e {

    public static e a() {
        return new e();
    }
}
