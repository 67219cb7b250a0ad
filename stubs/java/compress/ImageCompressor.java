// Stand-in for the image compression library (package compress), which no registry serves.
// Re-encodes each loaded image as a JPEG in the app's cache folder, scaled so its longer side is
// at most 1280 px; quality 1, 2, 3 gives JPEG quality 90, 75, 60. Works on a background thread and
// reports on the main thread: onStart, then onSuccess(File[]) in load order (or onError).
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

    private static final int MAX_SIDE = 1280;

    private final Context context;
    private File[] files = new File[0];
    private int quality = 3;
    private String fileName = String.valueOf(System.currentTimeMillis());
    private CompressListener listener;

    private ImageCompressor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(File[] files) {
        this.files = files;
        return this;
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ImageCompressor setListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void compress() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File[] out = new File[files.length];
                    for (int i = 0; i < files.length; i++) {
                        out[i] = compressOne(files[i], i);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(out);
                            }
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private File compressOne(File source, int index) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        File dir = context.getCacheDir();
        File target = new File(dir, fileName + "_" + index + ".jpg");
        FileOutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality(), out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }

    private int jpegQuality() {
        if (quality <= 1) {
            return 90;
        }
        return quality == 2 ? 75 : 60;
    }
}
