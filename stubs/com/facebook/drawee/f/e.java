package com.facebook.drawee.f;

/**
 * Stand-in for the image library's rounding settings: round as a circle or by a corner radius.
 */
public class e {

    public boolean roundAsCircle;
    public float cornersRadius;

    /** Settings that round as a circle. */
    public static e e() {
        e params = new e();
        params.roundAsCircle = true;
        return params;
    }

    /** Settings that round the corners by radius. */
    public static e b(float radius) {
        e params = new e();
        params.cornersRadius = radius;
        return params;
    }

    public e a(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        return this;
    }

    public e a(float radius) {
        this.cornersRadius = radius;
        return this;
    }

    public e a(int color, float width) {
        return this;
    }
}
