/*
 * Shows a picture centred in the view and outlines a crop frame whose side is 80% of the smaller
 * view dimension. startCrop maps that frame from view coordinates back into the source bitmap
 * through the inverse of the image matrix, copies that region into a new square bitmap and
 * optionally masks it to a circle. It then passes the bitmap to the image callback and writes it
 * to the Uri's file path. Both callbacks get onComplete even when there is no bitmap to crop.
 */
package com.zenriren.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;

import app.callback.ImageCallback;
import app.callback.UriCallback;

/**
 * Shows a picture with a centred square (or circle) crop frame; startCrop cuts the framed part
 * out, hands the bitmap to the crop callback and writes it to the given file Uri.
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        CIRCLE, SQUARE
    }

    private CropMode cropMode = CropMode.SQUARE;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CENTER_INSIDE shows the whole picture, scaled down when it is larger than the view and
        // never scaled up.
        setScaleType(ScaleType.CENTER_INSIDE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3);
    }

    public void setCropMode(CropMode mode) {
        this.cropMode = mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 1000x600 view the frame is 480px on a side, centred at (500, 300).
        float size = Math.min(getWidth(), getHeight()) * 0.8f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (cropMode == CropMode.CIRCLE) {
            canvas.drawCircle(cx, cy, size / 2, framePaint);
        } else {
            canvas.drawRect(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2, framePaint);
        }
    }

    public void startCrop(Uri saveUri, ImageCallback cropCallback, UriCallback saveCallback) {
        Drawable drawable = getDrawable();
        // With no drawable or a non-bitmap drawable there is nothing to crop: onImage and onUri
        // are skipped and only onComplete is sent.
        if (!(drawable instanceof BitmapDrawable)) {
            cropCallback.onComplete();
            saveCallback.onComplete();
            return;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        // Must match the frame drawn in onDraw, so the saved crop is the area the user saw
        // outlined.
        float frameSize = Math.min(getWidth(), getHeight()) * 0.8f;
        float frameLeft = (getWidth() - frameSize) / 2f;
        float frameTop = (getHeight() - frameSize) / 2f;
        RectF frame = new RectF(frameLeft, frameTop, frameLeft + frameSize, frameTop + frameSize);
        // The image matrix maps drawable units into the padded content area, the padding shift
        // makes that view coordinates, and the pre-scale converts bitmap pixels to drawable units
        // when they differ; the inverse then maps view coordinates to bitmap pixels.
        Matrix toView = new Matrix(getImageMatrix());
        toView.postTranslate(getPaddingLeft(), getPaddingTop());
        toView.preScale(drawable.getIntrinsicWidth() / (float) source.getWidth(),
                drawable.getIntrinsicHeight() / (float) source.getHeight());
        Matrix toBitmap = new Matrix();
        toView.invert(toBitmap);
        // The frame is now in source-bitmap pixels.
        toBitmap.mapRect(frame);
        // The mapped width is used for both sides of the output bitmap.
        int size = Math.round(frame.width());
        Bitmap cropped = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Shifting the source by the frame's negative origin puts the frame's top-left corner at
        // (0, 0); any part of the frame outside the source stays transparent.
        new Canvas(cropped).drawBitmap(source, -frame.left, -frame.top, new Paint(Paint.FILTER_BITMAP_FLAG));
        if (cropMode == CropMode.CIRCLE) {
            Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(circle);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            // SRC_IN keeps the cropped pixels only where the circle was drawn, leaving the corners
            // transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(cropped, 0, 0, paint);
            cropped = circle;
        }
        cropCallback.onImage(cropped);
        cropCallback.onComplete();
        FileOutputStream out = null;
        try {
            // Only the Uri's path is used, so it must point at a writable file.
            out = new FileOutputStream(saveUri.getPath());
            // PNG keeps the circle's transparent corners, which JPEG cannot store; the quality
            // value of 90 affects only JPEG.
            cropped.compress(cropMode == CropMode.CIRCLE ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            saveCallback.onUri(saveUri);
        } catch (IOException e) {
            // A write failure is only printed: onUri is skipped, but onComplete below still runs.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        saveCallback.onComplete();
    }
}
