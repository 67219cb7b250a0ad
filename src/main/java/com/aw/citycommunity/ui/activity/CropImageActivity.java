/*
 * Crop screen: it loads the image file named by IMAGE_PATH_EXTRA into a CropImageView set to
 * circle or square mode, and the toolbar crop action writes the crop to a new cache file. When the
 * crop view reports the output URI, the file path goes back to the caller under
 * RESULT_IMAGE_PATH_EXTRA with RESULT_OK, and the screen closes.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.bumptech.glide.Glide;
import com.zenriren.view.CropImageView;

import com.bumptech.glide.request.animation.GlideAnimation;

import listener.MenuItemClickListener;

import app.callback.ImageCallback;
import app.callback.UriCallback;

import io.CacheUtil;

import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

public class CropImageActivity extends TitleActivity {

    public static final String IMAGE_PATH_EXTRA = "image_path";
    public static final String CROP_TYPE_EXTRA = "crop_type";
    public static final int CROP_TYPE_CIRCLE = 1;
    public static final int CROP_TYPE_SQUARE = 2;
    public static final String RESULT_IMAGE_PATH_EXTRA = "result_image_path";

    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_crop_image, "剪切");
        initMenu();
        String imagePath = getIntent().getStringExtra(IMAGE_PATH_EXTRA);
        // A missing extra means circle; any value other than CROP_TYPE_CIRCLE, not only
        // CROP_TYPE_SQUARE, selects square mode.
        int cropType = getIntent().getIntExtra(CROP_TYPE_EXTRA, CROP_TYPE_CIRCLE);
        CropImageView.CropMode cropMode = cropType == CROP_TYPE_CIRCLE ? CropImageView.CropMode.CIRCLE : CropImageView.CropMode.SQUARE;
        cropImageView = (CropImageView) findViewById(R.id
                .cropImageView);
        cropImageView.setCropMode(cropMode);
        // The path is wrapped with Universal Image Loader's file scheme, Glide decodes it as a
        // bitmap, and the bitmap goes into the crop view once it is ready.
        Glide.with(context).load(ImageDownloader.Scheme.FILE.wrap(imagePath)).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                cropImageView.setImageBitmap(bitmap);
            }
        });
    }

    private void initMenu() {
        inflateToolbarMenu(R.menu.activity_crop_image);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.crop_image:
                        cropImage();
                        break;
                }
                return true;
            }
        });
    }

    private void cropImage() {
        // The view state is switched with showContent before the crop, and both methods of
        // cropCallback call hideAll afterwards.
        showContent();
        cropImageView.startCrop(applyTransitionAnim(), emptyCropCallback, cropCallback);
    }

    /**
     * Bitmap callback that startCrop requires; the result is taken only from the URI callback.
     */
    private final ImageCallback emptyCropCallback = new ImageCallback() {
        @Override
        public void onImage(Bitmap bitmap) {
        }

        @Override
        public void onComplete() {
        }
    };

    private final UriCallback cropCallback = new UriCallback() {
        @Override
        public void onUri(Uri uri) {
            hideAll();
            Intent data = new Intent();
            data.putExtra(RESULT_IMAGE_PATH_EXTRA, uri.getPath());
            setResult(RESULT_OK, data);
            finish();
        }

        @Override
        public void onComplete() {
            hideAll();
        }
    };

    /**
     * Builds the output file in the app cache directory from the current millisecond clock, e.g. a
     * reading of 12345 gives 12345cropped.jpg, so successive crops get different names unless they
     * fall in the same millisecond.
     */
    public Uri applyTransitionAnim() {
        String currentTime = String.valueOf(System.currentTimeMillis());
        return Uri.fromFile(new File(CacheUtil.getCacheDirectory(this), currentTime + "cropped.jpg"));
    }

}
