/*
 * A Fresco drawee view whose setters only store load settings in a FrescoImageLoader and return
 * the view for chaining. Nothing is fetched until load() runs the loader's apply step, while
 * loadUri() loads a given path directly. In layout preview no loader is created and the view just
 * shows a blue background. The static methods act on the process-wide Fresco pipeline:
 * initImagePipeline sets up disk and memory caching, and clearCache calls into the pipeline.
 */
package lib.ys.network.image;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.util.AttributeSet;

import com.facebook.b.b.c_2;
import com.facebook.drawee.a.a.d;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.c.i;
import com.facebook.imagepipeline.c.u;
import com.facebook.imagepipeline.e.h;

import java.io.File;

import lib.ys.network.image.style.DisplayStyle;
import lib.ys.network.image.loader.FrescoImageLoader;
import lib.ys.network.image.loader.ImageLoaderBase;

public class NetworkImageView extends SimpleDraweeView {

	/**
	 * Stays null in edit mode, so any setter or load call made during layout preview throws
	 * NullPointerException.
	 */
	private ImageLoaderBase	loader;

	public NetworkImageView(final Context context) {
		this(context, null, 0);
	}

	public NetworkImageView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NetworkImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Layout preview skips loader creation entirely, so no Fresco setup is needed to render
		// the view in the editor.
		if (isInEditMode()) {
			// 预览模式样式
			setBackgroundColor(Color.BLUE);
		} else {
			initLoader(context);
		}
	}

	private void initLoader(final Context context) {
		this.loader = new FrescoImageLoader(context, this);
	}

	/**
	 * The setters below only record values in the loader; the image on screen does not change
	 * until load() is called.
	 */
	public NetworkImageView setUrl(final String url) {
		this.loader.setUri(url);
		return this;
	}

	public NetworkImageView setFilePath(final String filePath) {
		this.loader.setFilePath(filePath);
		return this;
	}

	public NetworkImageView setResourceName(final String resName) {
		this.loader.setResourceName(resName);
		return this;
	}

	public NetworkImageView setMediaPath(final String mediaPath) {
		this.loader.setMediaPath(mediaPath);
		return this;
	}

	public NetworkImageView setDisplayStyle(final DisplayStyle style) {
		this.loader.setDisplayStyle(style);
		return this;
	}

	public NetworkImageView setListener(final ImageLoadListener listener) {
		this.loader.setListener(listener);
		return this;
	}

	public NetworkImageView setPlaceholderRes(final @DrawableRes int resId) {
		this.loader.setPlaceholderRes(resId);
		return this;
	}

	public NetworkImageView setFailureRes(final int resId) {
		this.loader.setFailureRes(resId);
		return this;
	}

	public NetworkImageView setResize(@IntRange (from = 1, to = Integer.MAX_VALUE) final int width,
	@IntRange (from = 1, to = Integer.MAX_VALUE) final int height) {
		this.loader.setResize(width, height);
		return this;
	}

	/**
	 * Applies every stored setting at once: placeholder, style, failure image, optional resize,
	 * then the source chosen by the loader.
	 */
	public void load() {
		this.loader.apply();
	}

	/**
	 * Loads the given path immediately; the stored source from setUrl and the other setters is
	 * ignored here.
	 */
	public void loadUri(final String path) {
		this.loader.loadUri(path);
	}

	/**
	 * 初始化ImagePipeline配置
	 * 
	 * @param context
	 *            上下文
	 * @param cacheDir
	 *            缓存路径
	 * @param memoryCacheSize
	 *            内存缓存大小
	 */
	public static void initImagePipeline(final Context context, final String cacheDir, final int memoryCacheSize) {
		// With a null cacheDir nothing is configured at all, so Fresco is not initialized by this
		// call.
		if (cacheDir != null) {
			final c_2 diskCacheConfig = c_2.a(context).a(new File(cacheDir)).a();
			// Both supplier methods return a fresh memory-cache setting whose first value is the
			// caller's memoryCacheSize; the other limits are fixed.
			final i configSupplier = new i((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)) {
				@Override
				public Object b() {
					return a();
				}

				@Override
				public u a() {
					return new u(memoryCacheSize, 256, Integer.MAX_VALUE, Integer.MAX_VALUE,
					Integer.MAX_VALUE);
				}
			};
			// Fresco is initialized with the disk cache rooted at cacheDir and the memory-cache
			// supplier above.
			d.a(context, h.a(context).a(diskCacheConfig).a(configSupplier).a(true).c());
		}
	}

	/** 清除缓存 */
	public static void clearCache(final Context context) {
		d.d().a();
	}

}
