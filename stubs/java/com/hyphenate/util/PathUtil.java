// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.util.PathUtil: the folder where chat
// images (e.g. video thumbnails) are written, under external storage.
package com.hyphenate.util;

import android.os.Environment;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public File getImagePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "hyphenate/image");
        dir.mkdirs();
        return dir;
    }
}
