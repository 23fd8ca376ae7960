/*
 * Checks how NetworkImageView turns its fluent settings into the image library's request and view
 * hierarchy. Source paths become URIs, setResize becomes the request's resize, display styles set
 * rounding, and a listener hears size and failure. Each test builds a view, calls load or loadUri,
 * then reads the request through request(view) and the hierarchy from the view. The last test
 * covers the static pipeline setup and the cache clearing.
 */
package lib.ys.network.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.MediaStore;

import com.facebook.drawee.a.a.d;
import com.facebook.imagepipeline.c.u;
import com.facebook.imagepipeline.m.c_2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.ys.network.image.style.CircleStyle;
import lib.ys.network.image.style.RoundedStyle;

@RunWith(RobolectricTestRunner.class)
public class NetworkImageViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the request held by the view's controller after the latest load.
     */
    private c_2 request(NetworkImageView view) {
        return view.getController().request;
    }

    @Test
    public void showsPlaceholderAndHandsUrlResizeAndStyleToTheLibrary() {
        NetworkImageView view = new NetworkImageView(context);
        view.setUrl("http://127.0.0.1/a.png").setPlaceholderRes(android.R.drawable.btn_star)
                .setFailureRes(android.R.drawable.ic_delete).setResize(40, 30)
                .setDisplayStyle(new RoundedStyle()).load();

        // Before any image arrives, the view shows the placeholder: its drawable was created from
        // the placeholder resource.
        assertEquals(android.R.drawable.btn_star, shadowOf(view.getDrawable()).getCreatedFromResId());
        assertEquals(android.R.drawable.ic_delete, view.getHierarchy().failureRes);
        assertEquals("http://127.0.0.1/a.png", request(view).uri.toString());
        assertEquals(40, request(view).resize.width);
        assertEquals(30, request(view).resize.height);
        // RoundedStyle turns on roundAsCircle. CircleStyle(9) below sets a corner radius of 9
        // instead.
        assertTrue(view.getHierarchy().f().roundAsCircle);

        // A second load with another style updates the same hierarchy.
        view.setDisplayStyle(new CircleStyle(9)).load();
        assertEquals(9f, view.getHierarchy().f().cornersRadius, 0);
    }

    @Test
    public void resolvesFileResourceAndMediaPathsWithoutResize() {
        NetworkImageView file = new NetworkImageView(context).setFilePath("/sdcard/a.png");
        file.load();
        // A file path gets the file: scheme. With no setResize call, the request carries no
        // resize.
        assertEquals("file:/sdcard/a.png", request(file).uri.toString());
        assertNull(request(file).resize);

        NetworkImageView res = new NetworkImageView(context).setResourceName("12");
        res.load();
        assertEquals("res:///12", request(res).uri.toString());

        NetworkImageView media = new NetworkImageView(context).setMediaPath("7");
        media.load();
        // A media path is appended as a path segment to the external images content URI, so 7
        // gives that URI followed by /7.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/7", request(media).uri.toString());

        NetworkImageView direct = new NetworkImageView(context);
        // loadUri takes a ready URI string and needs none of the path setters.
        direct.loadUri("http://127.0.0.1/c.png");
        assertEquals("http://127.0.0.1/c.png", request(direct).uri.toString());
    }

    @Test
    public void listenerHearsSizeAndFailure() {
        final StringBuilder heard = new StringBuilder();
        NetworkImageView view = new NetworkImageView(context).setUrl("http://127.0.0.1/b.png")
                .setListener(new ImageLoadListener() {
                    @Override
                    public void onSizeReady(ImageSize size) {
                        heard.append(size.width()).append('x').append(size.height()).append(' ');
                    }

                    @Override
                    public void onLoadFailed() {
                        heard.append("failed");
                    }
                });
        view.load();
        // Of the three listener calls, the result here must yield one size, 3x4; the call with
        // null adds nothing to heard; and the exception call yields one failure.
        view.getController().listener.a("id", new com.facebook.imagepipeline.h.e(3, 4), null);
        view.getController().listener.a("id", null, null);
        view.getController().listener.b("id", new Exception());
        assertEquals("3x4 failed", heard.toString());
    }

    @Test
    public void initImagePipelineConfiguresCachesAndClearCacheClears() {
        // Reset so that the call with a null path can be seen to leave the configuration unset.
        d.config = null;
        NetworkImageView.initImagePipeline(context, null, 1);
        // With a null directory, initImagePipeline sets no configuration.
        assertNull(d.config);

        NetworkImageView.initImagePipeline(context, "/tmp/images", 1234);
        // With a path, the disk cache uses that directory, the memory cache size is the given
        // 1234, and downsampling is on.
        assertEquals(new File("/tmp/images"), d.config.diskCacheConfig.directory);
        assertEquals(1234, ((u) d.config.memoryCacheParams.b()).maxCacheSize);
        assertTrue(d.config.downsampleEnabled);

        // Counts are read before and after, so a single clearCache must add exactly one clear,
        // whatever earlier tests did.
        int clears = d.d().clears;
        NetworkImageView.clearCache(context);
        assertEquals(clears + 1, d.d().clears);
    }
}
