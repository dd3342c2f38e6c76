/*
 * Loads a picture in two passes: first only its size, then the pixels with a power-of-two sample
 * size that keeps the decoded width no narrower than the screen unless the image itself is. The
 * singleton holds no state.
 */
package imagecache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Decodes image files, down-sampled to the screen width. Every call returns a new Bitmap. */
public class ImageCache {
    private static ImageCache instance;

    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    /** A new Bitmap of the file, or null. */
    public Bitmap getBitmap(String filePath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(filePath, bounds);
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Example: a 4000 px wide file on a 1080 px screen doubles to 2 (2000 ≥ 1080) and stops
        // since 1000 < 1080, giving about 2000 px; the width check keeps a zero width from looping
        // forever.
        while (width > 0 && bounds.outWidth / (options.inSampleSize * 2) >= width) {
            options.inSampleSize *= 2;
        }
        return decode(filePath, options);
    }

    private static Bitmap decode(String filePath, BitmapFactory.Options options) {
        try {
            InputStream in = new FileInputStream(filePath);
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
