package io;

import android.os.Environment;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers and the app's folders on external storage.
 */
public final class IoUtil {

    /** The app's folder on external storage (saved QR codes). */
    public static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cpj";
    /** Where pictures saved from the viewer go. */
    public static final String IMAGE_DIR = rootPath + "/images";

    private static final int BUFFER_SIZE = 32 * 1024;

    /**
     * Told of the progress of a copy; returning false stops it.
     */
    public interface CopyListener {
        boolean onBytesCopied(int current, int total);
    }

    private IoUtil() {
    }

    /**
     * Copies the whole stream, then closes both streams. Returns false when the listener stopped
     * the copy.
     */
    public static boolean copy(InputStream in, OutputStream out, CopyListener listener) throws IOException {
        try {
            int total = in.available();
            int current = 0;
            byte[] buffer = new byte[BUFFER_SIZE];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                current += count;
                if (listener != null && !listener.onBytesCopied(current, total)) {
                    return false;
                }
            }
            out.flush();
            return true;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Reads the stream to its end (so the connection can be reused) and closes it.
     */
    public static void readAndClose(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            while (in.read(buffer) != -1) {
            }
        } catch (IOException ignored) {
        } finally {
            closeQuietly(in);
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
