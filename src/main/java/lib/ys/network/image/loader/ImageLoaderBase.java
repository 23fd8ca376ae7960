/*
 * Holds the load settings that the view records and a concrete loader reads when it loads: four
 * alternative sources, a display style, a listener, a resize size, and placeholder and failure
 * resources. Setters only store values without checking them, and subclasses read them through the
 * protected getters. The two abstract methods define the loading contract: apply() uses the stored
 * settings, while loadUri() takes its path directly.
 */
package lib.ys.network.image.loader;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.widget.ImageView;

import lib.ys.network.image.ImageLoadListener;
import lib.ys.network.image.style.DisplayStyle;

public abstract class ImageLoaderBase {
    protected Context context;
    protected ImageView imageView;

    /**
     * The four sources are independent; setting one never clears another, and the subclass decides
     * which one wins.
     */
    private String uri;
    private String filePath;
    private String resourceName;
    private String mediaPath;

    private DisplayStyle displayStyle;
    private ImageLoadListener listener;

    /**
     * Default 0 means no resize; the IntRange annotations on setResize are not enforced at
     * runtime.
     */
    private int width;
    private int height;

    /**
     * Integer.MIN_VALUE marks a resource that was never set, as checked by subclasses.
     */
    @DrawableRes
    private int placeholderRes = Integer.MIN_VALUE;
    private int failureRes = Integer.MIN_VALUE;

    public ImageLoaderBase(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public void setDisplayStyle(DisplayStyle displayStyle) {
        this.displayStyle = displayStyle;
    }

    public void setListener(ImageLoadListener listener) {
        this.listener = listener;
    }

    public void setPlaceholderRes(@DrawableRes int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public void setFailureRes(int failureRes) {
        this.failureRes = failureRes;
    }

    public void setResize(@IntRange(from = 1, to = Integer.MAX_VALUE) int width,
                          @IntRange(from = 1, to = Integer.MAX_VALUE) int height) {
        this.width = width;
        this.height = height;
    }

    protected String getUri() {
        return uri;
    }

    protected String getFilePath() {
        return filePath;
    }

    protected String getResourceName() {
        return resourceName;
    }

    protected String getMediaPath() {
        return mediaPath;
    }

    protected int getWidth() {
        return width;
    }

    protected int getHeight() {
        return height;
    }

    protected int getPlaceholderRes() {
        return placeholderRes;
    }

    protected int getFailureRes() {
        return failureRes;
    }

    protected DisplayStyle getDisplayStyle() {
        return displayStyle;
    }

    protected ImageLoadListener getListener() {
        return listener;
    }

    /**
     * Loads the given path directly instead of the stored source.
     */
    public abstract void loadUri(String path);

    /**
     * Loads using all settings stored in this base class.
     */
    public abstract void apply();
}
