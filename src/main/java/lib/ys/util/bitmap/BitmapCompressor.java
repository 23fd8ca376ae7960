/*
 * Encodes a bitmap as JPEG bytes in memory.
 */
package lib.ys.util.bitmap;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 压缩图片
 */
public class BitmapCompressor {

    /**
     * JPEG bytes at quality (0-100); null for no bitmap.
     */
    public static byte[] compress(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG keeps no alpha channel, so transparent pixels lose their transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
