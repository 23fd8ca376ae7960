package com.facebook.drawee.e;

/**
 * Stand-in for the image library's scale types: only the one the code sets.
 */
public class q {

    public static class c_2 {
        public static final c_2 g_3 = new c_2();
    }
}
