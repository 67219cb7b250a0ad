package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap decoding: resources, and streams sampled down to the size of the view that shows them.
 */
public class BitmapUtil {

    /**
     * Width and height in pixels.
     */
    public static class ImageSize {
        public final int width;
        public final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Decodes a resource with a smaller pixel format, for large full-screen pictures.
     */
    public static Bitmap readBitmap(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream in = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Size of the image in the stream, read from its header only. The stream is marked first so
     * that callers can reset it.
     */
    public static ImageSize getImageSize(InputStream in) {
        if (in.markSupported()) {
            in.mark(Integer.MAX_VALUE);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        return new ImageSize(options.outWidth, options.outHeight);
    }

    /**
     * Size the view will show: its laid-out size, else its layout params, else its max size,
     * else the screen.
     */
    public static ImageSize getImageViewSize(ImageView imageView) {
        DisplayMetrics metrics = imageView.getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        int width = imageView.getWidth();
        if (width <= 0 && params != null) {
            width = params.width;
        }
        if (width <= 0) {
            width = imageView.getMaxWidth();
        }
        if (width <= 0 || width == Integer.MAX_VALUE) {
            width = metrics.widthPixels;
        }

        int height = imageView.getHeight();
        if (height <= 0 && params != null) {
            height = params.height;
        }
        if (height <= 0) {
            height = imageView.getMaxHeight();
        }
        if (height <= 0 || height == Integer.MAX_VALUE) {
            height = metrics.heightPixels;
        }
        return new ImageSize(width, height);
    }

    /**
     * The power-of-two sample size that keeps the decoded image no smaller than the target.
     */
    public static int calculateInSampleSize(ImageSize imageSize, ImageSize targetSize) {
        int sampleSize = 1;
        if (imageSize.width > targetSize.width || imageSize.height > targetSize.height) {
            int halfWidth = imageSize.width / 2;
            int halfHeight = imageSize.height / 2;
            while (halfWidth / sampleSize >= targetSize.width && halfHeight / sampleSize >= targetSize.height) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }
}
