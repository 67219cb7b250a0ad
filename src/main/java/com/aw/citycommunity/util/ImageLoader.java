/*
 * Loads images into ImageViews through Glide, turning relative server paths into full URLs under
 * BASE_URL plus an optional size suffix. Public methods pick an error placeholder and a suffix,
 * then hand off to loadInternal or loadDirectInternal. Resource IDs, files and URIs go to Glide
 * directly. Every load swallows exceptions, so a failed request leaves the view as it was.
 */
package com.aw.citycommunity.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenriren.util.phone.PhoneUtil;
import com.zenriren.util.string.StringUtil;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;

public class ImageLoader {
    
    public static final String BASE_URL = "http://images.example/";
    private static final String EMPTY = "";
    private static final String SIZE_80_SUFFIX = "!80";
    private static final String SIZE_200_SUFFIX = "!200";
    /**
     * Computed once when the class loads, from the screen width at that moment.
     */
    private static final String DEFAULT_SIZE_SUFFIX = "!" + PhoneUtil.getScreenWidth();
    
    public static void loadUserAvatar(Context context, ImageView target, String url){
        // Avatars use the 80 size suffix and show the default user icon on error.
        loadInternal(context, target, url, R.mipmap.default_user_img_icon, SIZE_80_SUFFIX);
    }


    public static void load(Context context, ImageView target, String url) {
        loadWithErrorImage(context, target, url);
    }

    public static void loadImage(Context context, ImageView target, String url, int error) {
        loadInternal(context, target, url, error, EMPTY);
    }

    public static void loadWithErrorImage(Context context, ImageView target, String url) {
        loadInternal(context, target, url, R.mipmap.ic_error, EMPTY);
    }

    public static void loadImage200(Context context, ImageView target, String url) {
        loadInternal(context, target, url, R.mipmap.ic_error, SIZE_200_SUFFIX);
    }
    
    public static void loadImageDefaultSize(Context context, ImageView target, String url){
        loadInternal(context, target, url, R.mipmap.ic_error, DEFAULT_SIZE_SUFFIX);
    }

    public static void loadDirect(Context context, ImageView target, String url){
        loadDirectInternal(context, target, url, R.mipmap.ic_error);
    }

    private static void loadWithSuffix(Context context, ImageView target, String url, String suffix) {
        loadInternal(context, target, url, R.mipmap.ic_error, suffix);
    }

    private static void loadInternal(Context context, ImageView target, String url, int error, String suffix) {
        try {
            url = resolveUrlWithSuffix(url, suffix);
            // Caches the source image on disk and turns off the load animation.
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(error)
                    .dontAnimate()
                    .into(target);
        } catch (Exception e) {
        }
    }

    private static void loadDirectInternal(Context context, ImageView target, String url, int error) {
        try {
            // Same as loadInternal but with no size suffix and with the default animation kept.
            Glide.with(context)
                    .load(resolveUrl(url))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(error)
                    .into(target);
        } catch (Exception e){
        }
    }

    private static String resolveUrlWithSuffix(String url, String suffix){
        // Only strings with no recognised scheme are treated as server paths; for example,
        // "a/b.jpg" with "!80" becomes BASE_URL + "a/b.jpg!80". Full http or file URLs pass
        // unchanged and drop the suffix. Empty or null strings are returned as given.
        if (ImageDownloader.Scheme.ofUri(url) == ImageDownloader.Scheme.UNKNOWN &&
                !StringUtil.isEmpty(url)) {
            url = BASE_URL + url + suffix;
        }
        return url;
    }
    public static String resolveUrl(String url){
        return resolveUrlWithSuffix(url, EMPTY);
    }

    public static void loadResourceId(Context context, ImageView target, int resourceId) {
        try {
            // No disk cache strategy is set here, unlike loadResourceIdSourceCache.
            Glide.with(context)
                    .load(resourceId)
                    .error(R.mipmap.ic_error)
                    .into(target);
        } catch (Exception e){
        }
    }

    public static void loadResourceIdSourceCache(Context context, ImageView target, int resourceId) {
        try {
            Glide.with(context)
                    .load(resourceId)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.mipmap.ic_error)
                    .into(target);
        } catch (Exception e){
        }
    }

    public static void loadFile(Context context, ImageView target, File file) {
        try {
            // asBitmap decodes to a still bitmap, so an animated file shows only one frame.
            Glide.with(context)
                    .load(file)
                    .asBitmap()
                    .error(R.mipmap.ic_error)
                    .into(target);
        } catch (Exception e){
        }
    }
    public static void loadFileDirect(Context context, ImageView target, File file) {
       loadFile(context, target, file);
    }

    public static void loadLocalPath(Context context, ImageView target, String path){
        // Wrapping the path in the file scheme makes resolveUrlWithSuffix leave it untouched.
        loadWithSuffix(context, target, ImageDownloader.Scheme.FILE.wrap(path), EMPTY);
    }
    
    public static void loadUri(Context context, ImageView target, Uri imageUri){
        try {
            Glide.with(context)
                    .load(imageUri)
                    .error(R.mipmap.ic_error)
                    .into(target);
        } catch (Exception e) {
        }
    }

}
