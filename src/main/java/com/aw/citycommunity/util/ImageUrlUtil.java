package com.aw.citycommunity.util;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;

/**
 * Image addresses for the picture viewer.
 */
public class ImageUrlUtil {

    /**
     * A local file path becomes a file URI ("/sdcard/a.jpg" gives "file:///sdcard/a.jpg"); URIs
     * and server paths are returned as given.
     */
    public static String toImageUrl(String path) {
        if (path != null && ImageDownloader.Scheme.ofUri(path) == ImageDownloader.Scheme.UNKNOWN
                && new File(path).isAbsolute()) {
            return ImageDownloader.Scheme.FILE.wrap(path);
        }
        return path;
    }
}
