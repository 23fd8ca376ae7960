package lib.ys.network.image;

/**
 * Hears how a loader's request ended.
 */
public interface ImageLoadListener {

    /**
     * The image was set; size is its own size.
     */
    void onSizeReady(ImageSize size);

    void onLoadFailed();
}
