package com.aw.citycommunity.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Starts the camera to take a picture into a new file; the activity gets the result under the
 * given request code and reads the picture from getCameraFile().
 */
public class ImageCaptureHelper {
    private final Activity activity;
    private final int requestCode;
    private File cameraFile;

    public ImageCaptureHelper(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void takePhoto() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        activity.startActivityForResult(intent, requestCode);
    }

    public File getCameraFile() {
        return cameraFile;
    }
}
