/*
 * Image view kept square by measuring both dimensions with the width spec, so its height follows
 * the width the parent allows.
 */
package com.aw.citycommunity.widget.ninegridimageview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 正方形图片控件
 */
public class SquareImage extends ImageView {

    public SquareImage(Context context) {
        super(context);
    }
    public SquareImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public SquareImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Passing widthMeasureSpec as the height spec ignores the parent's height constraint; for
        // example, an exact 300 px width also gives a 300 px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
