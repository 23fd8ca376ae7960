package lib.ys.network.image;

/**
 * The size of a loaded image, in pixels.
 */
public interface ImageSize {

    int width();

    int height();
}
