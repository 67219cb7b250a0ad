/*
 * Handles gestures for one ImageView, as called by a GestureDetector. A confirmed single tap is
 * sorted into on the picture or outside it by mapping the drawable's bounds onto the view. A
 * double tap toggles the view's scale around the touch point, and a long press becomes the view's
 * long click. Taps are consumed even when no listener is set.
 */
package com.aw.citycommunity.widget.photo;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Reports taps on a PhotoView's picture and double taps that zoom it in and back out.
 */
public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener {

    public interface OnPhotoTapListener {
        /** Tap on the picture; x and y are fractions of the view's size. */
        void onPhotoTap(View view, float x, float y);

        /** Tap outside the picture. */
        void onOutsidePhotoTap();
    }

    private static final float ZOOMED_SCALE = 2f;

    private final ImageView imageView;
    private OnPhotoTapListener photoTapListener;

    PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true marks the down event as handled, so PhotoView consumes it and keeps
        // receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (photoTapListener != null) {
            if (imageView.getDrawable() != null && isOnPicture(e.getX(), e.getY())) {
                // Coordinates become fractions of the view size: a tap at x 540 on a
                // 1080-pixel-wide view gives 0.5.
                photoTapListener.onPhotoTap(imageView, e.getX() / imageView.getWidth(), e.getY() / imageView.getHeight());
            } else {
                photoTapListener.onOutsidePhotoTap();
            }
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Any scale above 1 counts as zoomed and goes back to 1. Otherwise the view zooms to
        // ZOOMED_SCALE, centred on the tapped point.
        boolean zoomed = imageView.getScaleX() > 1f;
        imageView.setPivotX(e.getX());
        imageView.setPivotY(e.getY());
        imageView.setScaleX(zoomed ? 1f : ZOOMED_SCALE);
        imageView.setScaleY(zoomed ? 1f : ZOOMED_SCALE);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        imageView.performLongClick();
    }

    /**
     * Maps the drawable's bounds through the image matrix and shifts them by the padding, giving
     * the picture's rectangle in the view's coordinates.
     */
    private boolean isOnPicture(float x, float y) {
        RectF rect = new RectF(imageView.getDrawable().getBounds());
        imageView.getImageMatrix().mapRect(rect);
        rect.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
        return rect.contains(x, y);
    }
}
