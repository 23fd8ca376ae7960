package lib.ys.util.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 解码图片文件
 */
public class BitmapDecoder {

    /**
     * Decodes the file, halved as often as needed to fit within maxWidth x maxHeight; null when
     * the file is no image.
     */
    public static Bitmap decode(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
