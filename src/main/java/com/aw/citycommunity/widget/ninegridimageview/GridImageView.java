/*
 * Tints the current drawable grey by multiplication on touch down and clears the tint on up or
 * cancel, then leaves normal touch handling to ImageView.
 */
package com.aw.citycommunity.widget.ninegridimageview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Cell of NineGridImageView: an ImageView that darkens while pressed.
 */
public class GridImageView extends ImageView {

    public GridImageView(Context context) {
        super(context);
    }

    public GridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getDrawable() != null) {
                    // mutate() keeps the filter on this drawable alone rather than on other
                    // drawables loaded from the same resource.
                    getDrawable().mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getDrawable() != null) {
                    getDrawable().mutate().clearColorFilter();
                }
                break;
        }
        // Always passing the event on to super keeps click handling working.
        return super.onTouchEvent(event);
    }
}
