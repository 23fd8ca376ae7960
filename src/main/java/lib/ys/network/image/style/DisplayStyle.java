package lib.ys.network.image.style;

/**
 * How a loaded image is shaped.
 */
public interface DisplayStyle {
}
