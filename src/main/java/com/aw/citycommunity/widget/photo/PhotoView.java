/*
 * Turns touches on a fit-centred image into picture gestures. Every event goes to a
 * GestureDetector whose listener is a PhotoViewAttacher bound to this view, and that attacher
 * zooms on double tap and reports single taps to the listener given to setOnPhotoTapListener.
 */
package com.aw.citycommunity.widget.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Picture view of the picture browser: fits the picture, zooms on double tap and reports taps
 * through PhotoViewAttacher.OnPhotoTapListener.
 */
public class PhotoView extends ImageView {
    private final PhotoViewAttacher attacher;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        attacher = new PhotoViewAttacher(this);
        gestureDetector = new GestureDetector(context, attacher);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is returned as is, and the ImageView's own touch handling is never
        // run. Long clicks reach the view only through the attacher.
        return gestureDetector.onTouchEvent(event);
    }
}
