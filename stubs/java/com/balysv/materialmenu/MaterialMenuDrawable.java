// Stand-in for MaterialMenu (com.balysv.materialmenu.MaterialMenuDrawable): draws the menu icon in
// its current state - three bars (BURGER) or a cross (X).
package com.balysv.materialmenu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class MaterialMenuDrawable extends Drawable {

    /**
     * Only two states exist in this stub; the MaterialMenu library's IconState also has ARROW and
     * CHECK.
     */
    public enum IconState {
        BURGER, X
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IconState iconState = IconState.BURGER;

    public MaterialMenuDrawable(int color, float strokeWidth) {
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setIconState(IconState state) {
        iconState = state;
        invalidateSelf();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float left = b.left, right = b.right, top = b.top, bottom = b.bottom;
        if (iconState == IconState.X) {
            canvas.drawLine(left, top, right, bottom, paint);
            canvas.drawLine(left, bottom, right, top, paint);
        } else {
            float third = (bottom - top) / 3f;
            canvas.drawLine(left, top + third / 2, right, top + third / 2, paint);
            canvas.drawLine(left, b.exactCenterY(), right, b.exactCenterY(), paint);
            canvas.drawLine(left, bottom - third / 2, right, bottom - third / 2, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
