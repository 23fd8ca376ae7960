/*
 * A Fresco-backed loader that turns the settings stored in ImageLoaderBase into a controller on
 * the wrapped SimpleDraweeView. apply() first pushes the placeholder and display style into the
 * view's hierarchy, skipping either when it matches what was last pushed. It then sets the failure
 * image and builds a controller from the resolved URI, adding a resize request when both sizes are
 * set. setListener creates one Fresco controller listener that forwards size and failure events to
 * whichever ImageLoadListener is current. loadUri evicts a path from the pipeline's caches and
 * reloads it.
 */
package lib.ys.network.image.loader;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.facebook.drawee.a.a.d;
import com.facebook.drawee.a.a.f;
import com.facebook.drawee.e.q;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.d.e;
import com.facebook.imagepipeline.e.g;
import com.facebook.imagepipeline.m.c_2;

import lib.ys.network.image.ImageLoadListener;
import lib.ys.network.image.ImageSize;
import lib.ys.network.image.style.CircleStyle;
import lib.ys.network.image.style.DisplayStyle;
import lib.ys.network.image.style.RoundedStyle;

/**
 * Fresco 实现
 */
public class FrescoImageLoader extends ImageLoaderBase {
    public FrescoImageLoader(Context context, ImageView imageView) {
        super(context, imageView);
        // The ImageView passed in must be a SimpleDraweeView; any other view throws
        // ClassCastException here.
        this.view = (SimpleDraweeView) imageView;
        this.view.getHierarchy().a(q.c_2.g_3);
    }

    private static final String FILE_PREFIX = "file:";
    private static final String RES_PREFIX = "res:///";

    private SimpleDraweeView view;
    /**
     * Kept for the loader's lifetime and reconfigured with the old controller, listener and source
     * on every load.
     */
    private f controllerBuilder = d.b();
    /**
     * Null until a non-null listener is set; the builder then receives null and no callbacks are
     * delivered.
     */
    private com.facebook.drawee.c.d controllerListener;

    /**
     * Last placeholder pushed to the hierarchy; boxed so that null means none has been applied
     * yet.
     */
    @DrawableRes
    private Integer currentPlaceholder;
    /**
     * Last style pushed to the hierarchy, compared with equals to skip reapplying the same style.
     */
    private DisplayStyle currentDisplayStyle;

    @Override
    public void apply() {
        applyDisplay(getPlaceholderRes(), getDisplayStyle());

        // Integer.MIN_VALUE is the base class's "not set" value, so no failure image is applied
        // unless setFailureRes was called.
        if (getFailureRes() != Integer.MIN_VALUE) {
            view.getHierarchy().a(getFailureRes());
        }

        com.facebook.drawee.c.a_2 controller;
        // Both sizes must be positive, so the default 0 from the base class means no resize; for
        // example, setResize(200, 100) builds a request resized to 200 by 100.
        if (getWidth() > 0 && getHeight() > 0) { // 设置size
            c_2 request = com.facebook.imagepipeline.m.d.a(resolveUri()).a(new com.facebook.imagepipeline.d.d(getWidth(), getHeight())).a(e.a()).o();
            // Passing the current controller lets the builder reuse it for the new source.
            controller = ((f) ((f) ((f) controllerBuilder.a(view.getController())).b(request))
                    .a(controllerListener)).r();
        } else {
            controller = ((f) ((f) controllerBuilder.a(view.getController()))
                    .a(controllerListener)).a(resolveUri()).r();
        }

        view.setController(controller);
    }

    @Override
    public void setListener(ImageLoadListener listener) {
        super.setListener(listener);
        // The Fresco listener is created only once; later calls just replace the stored listener,
        // which the callbacks read at event time, so they always reach the latest one and do
        // nothing after it is set to null.
        if (listener != null && controllerListener == null) {
            controllerListener = new com.facebook.drawee.c.c_2<com.facebook.imagepipeline.h.e>() {
                @Override
                public void a(String id, final com.facebook.imagepipeline.h.e info, Animatable anim) {
                    if (view != null && getListener() != null && info != null) {
                        final com.facebook.imagepipeline.h.e imageInfo = info;
                        ImageSize size = new ImageSize() {
                            @Override
                            public int width() {
                                return imageInfo.g();
                            }

                            @Override
                            public int height() {
                                return imageInfo.h();
                            }
                        };
                        getListener().onSizeReady(size);
                    }
                }

                @Override
                public void b(String id, Throwable throwable) {
                    if (view != null && getListener() != null) {
                        getListener().onLoadFailed();
                    }
                }
            };
        }
    }

    @Override
    public void loadUri(String path) {
        g pipeline = d.d();
        // The path must parse as a URI. No stored setting is used here: its cached copies are
        // evicted, then it is loaded afresh.
        Uri uri = Uri.parse(path);
        pipeline.a(uri);
        pipeline.b(uri);
        pipeline.c(uri);
        // Uses the same listener as apply() but adds no resize request, even when setResize was
        // called.
        view.setController(((f) ((f) controllerBuilder.a(view.getController()))
                .a(controllerListener)).a(uri).r());
    }

    private void applyDisplay(@DrawableRes int placeholderRes, @Nullable DisplayStyle displayStyle) {
        // A placeholder that is 0 or less, including the Integer.MIN_VALUE default, is never
        // applied; calling apply() twice with the same resource pushes it only once.
        if (placeholderRes > 0 && (currentPlaceholder == null || currentPlaceholder != placeholderRes)) {
            view.getHierarchy().b(placeholderRes);
            currentPlaceholder = placeholderRes;
        }
        // A null style leaves whatever rounding the hierarchy already has.
        if (displayStyle != null && (this.currentDisplayStyle == null || !this.currentDisplayStyle.equals(displayStyle))) {
            if (displayStyle instanceof RoundedStyle) {
                // Reuses the hierarchy's existing rounding parameters when present, otherwise
                // creates new ones, then sets the border color and width from the style.
                com.facebook.drawee.f.e param = view.getHierarchy().f();
                if (param == null) {
                    param = com.facebook.drawee.f.e.e();
                } else {
                    param.a(true);
                }
                RoundedStyle roundStyle = ((RoundedStyle) displayStyle);
                param.a(roundStyle.getBorderColor(), roundStyle.getBorderWidth());
                view.getHierarchy().a(param);
            } else if (displayStyle instanceof CircleStyle) {
                CircleStyle circleStyle = ((CircleStyle) displayStyle);
                com.facebook.drawee.f.e param = view.getHierarchy().f();
                if (param == null) {
                    // Creates circle parameters from the radius when none exist, otherwise updates
                    // the radius on the existing ones.
                    param = com.facebook.drawee.f.e.b((float) circleStyle.getRadius());
                } else {
                    param.a((float) circleStyle.getRadius());
                }
                view.getHierarchy().a(param);
            }

            // Recorded even for a style that is neither rounded nor circle, so the same style is
            // not checked again.
            this.currentDisplayStyle = displayStyle;
        }
    }

    private Uri resolveUri() {
        return getUri() != null ? Uri.parse(getUri())
                : (getFilePath() != null ? Uri.parse(FILE_PREFIX + getFilePath())
                : (getResourceName() != null ? Uri.parse(RES_PREFIX + getResourceName()) :
                (getMediaPath() != null ? Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        getMediaPath()) : Uri.EMPTY)));
    }

}
