// Stand-in for MaterialMenu (com.balysv.materialmenu.MaterialMenuView): a view showing a
// MaterialMenuDrawable whose icon state (BURGER / X) and colour can be set.
package com.balysv.materialmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MaterialMenuView extends View {

    private final MaterialMenuDrawable drawable;

    public MaterialMenuView(Context context) {
        this(context, null);
    }

    public MaterialMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawable = new MaterialMenuDrawable(Color.WHITE, 2 * context.getResources().getDisplayMetrics().density);
        drawable.setCallback(this);
    }

    public void setIconState(MaterialMenuDrawable.IconState state) {
        drawable.setIconState(state);
    }

    /** Moves the icon to the given state (shown at once). */
    public void animateIconState(MaterialMenuDrawable.IconState state) {
        // Unlike the MaterialMenu library, which animates the change between states, this stub
        // runs no transition.
        drawable.setIconState(state);
    }

    public void setColor(int color) {
        drawable.setColor(color);
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        return who == drawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int size = Math.min(w, h) * 2 / 3;
        int l = getPaddingLeft() + (w - size) / 2;
        int t = getPaddingTop() + (h - size) / 2;
        drawable.setBounds(l, t, l + size, t + size);
        drawable.draw(canvas);
    }
}
