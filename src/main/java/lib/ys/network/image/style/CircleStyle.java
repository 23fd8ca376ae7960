package lib.ys.network.image.style;

/**
 * Rounds the image's corners by a radius, in pixels.
 */
public class CircleStyle implements DisplayStyle {

    private final int radius;

    public CircleStyle(int radius) {
        this.radius = radius;
    }

    public int getRadius() {
        return radius;
    }
}
