package com.facebook.drawee.f;

/**
 * Stand-in for the image library's rounding settings: round as a circle or by a corner radius,
 * with a border.
 */
public class e {

    public boolean roundAsCircle;
    public float cornersRadius;
    public int borderColor;
    public float borderWidth;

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
        this.borderColor = color;
        this.borderWidth = width;
        return this;
    }
}
