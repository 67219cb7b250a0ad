package com.aw.citycommunity.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * Image addresses: local paths as URIs, resource ids as URIs, and content URIs back to paths.
 */
public class ResourceUtil {

    public static String getImageUri(String path) {
        return ImageUrlUtil.toImageUrl(path);
    }

    public static String resolveImagePath(String path) {
        return ImageUrlUtil.toImageUrl(path);
    }

    public static String toImageUrl(String path) {
        return ImageUrlUtil.toImageUrl(path);
    }

    /**
     * "drawable://" plus the id.
     */
    public static String getResourceUri(int resId) {
        return ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(resId));
    }

    /**
     * The file path of a file or media content URI; null when it has none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    }
                } finally {
                    cursor.close();
                }
            }
            return null;
        }
        return uri.getPath();
    }
}
