package com.aw.citycommunity.widget.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * 九宫格图片适配器基类
 */
public abstract class NineGridAdapter<T> {

    /**
     * 显示图片
     *
     * @param context   上下文
     * @param imageView 加载图片的 {@link ImageView}
     * @param t         图片 item
     */
    protected abstract void displayImage(Context context, ImageView imageView, T t);

    /**
     * 默认创建 {@link GridImageView}，用于显示图片，如有特殊需要可覆写此方法，返回自定义的 ImageView
     *
     * @param context 上下文
     */
    protected ImageView createImageView(Context context) {
        // Default cell view. CENTER_CROP fills each cell and crops the overflow, so pictures with
        // different aspect ratios still line up evenly in the grid.
        GridImageView imageView = new GridImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * 图片点击回调
     *
     * @param context   上下文
     * @param index     数据索引；0、1、2、3...
     * @param pictureUri 图片 url
     */
    protected void onPictureClick(Context context, int index, List<T> pictureUri) {

    }
}
