package lib.ys.network.image.style;

import android.graphics.Color;

/**
 * Rounds the image as a circle, without a border.
 */
public class RoundedStyle implements DisplayStyle {

    public int getBorderColor() {
        return Color.TRANSPARENT;
    }

    public float getBorderWidth() {
        return 0;
    }
}
