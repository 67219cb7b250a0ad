/*
 * Supplies BaseBanner with one centre-cropped ImageView per URL in its data list, loading each
 * image through the app's ImageLoader.
 */
package com.aw.citycommunity.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.aw.citycommunity.util.ImageLoader;
import com.flyco.banner.widget.Banner.base.BaseBanner;

/**
 * Banner of pictures: one page per image URL.
 */
public class SimpleImageBanner extends BaseBanner<String, SimpleImageBanner> {

    public SimpleImageBanner(Context context) {
        super(context);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {
        // BaseBanner calls this for each position; mContext and mDatas are its fields, and the URL
        // at the position is handed to ImageLoader.loadWithErrorImage for this view.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadWithErrorImage(mContext, imageView, mDatas.get(position));
        return imageView;
    }
}
