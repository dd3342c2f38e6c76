package imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.briderel.application.QmcApplication;
import com.briderel.util.PublicMethod;

import java.io.FileInputStream;

/** Decodes image files, down-sampled to the screen width; a new Bitmap on every call. */
public class ImageCache {
    private static ImageCache instance;

    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    /** The decoded file, or null when it is missing or not an image. */
    public Bitmap getBitmap(String filePath) {
        try {
            byte[] data = PublicMethod.toByteArray(new FileInputStream(filePath));
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            if (bounds.outWidth <= 0) {
                return null;
            }
            int screenWidth = QmcApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (screenWidth > 0 && bounds.outWidth / (options.inSampleSize * 2) >= screenWidth) {
                options.inSampleSize *= 2;
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            return null;
        }
    }
}
