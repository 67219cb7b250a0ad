package io;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * The app's cache folders, their size and deletion.
 */
public final class CacheUtil {

    private CacheUtil() {
    }

    /**
     * The external cache folder when external storage is mounted, otherwise the internal one.
     */
    public static File getDiskCacheDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    public static File getCacheDir(Context context) {
        return getDiskCacheDir(context);
    }

    public static File getCacheDirectory(Context context) {
        File dir = getDiskCacheDir(context);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Size in bytes of a file, or of everything under a folder.
     */
    public static double getDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        double size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * Bytes as text: "512B", "1.50KB", "2.25MB", "1.00GB".
     */
    public static String formatSize(double size) {
        DecimalFormat format = new DecimalFormat("0.00");
        double kb = size / 1024;
        if (kb < 1) {
            return (long) size + "B";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return format.format(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return format.format(mb) + "MB";
        }
        return format.format(gb) + "GB";
    }

    /**
     * Deletes a file, or a folder with everything under it.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
