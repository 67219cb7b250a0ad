/*
 * Keeps a single open flag and draws from it. The track uses one colour when open and another when
 * closed. A white knob sits at the right end when open and at the left end when closed. The
 * check/turnOn/openSwitch and uncheck/turnOff/closeSwitch families are aliases over that flag.
 * They only redraw and notify no listener.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a knob. Taps go to the click listener, which turns
 * it on or off.
 */
public class EaseSwitchButton extends View {
    private boolean open;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public EaseSwitchButton(Context context) {
        this(context, null);
    }

    public EaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so taps are delivered to an OnClickListener. The view itself never toggles on
        // a click.
        setClickable(true);
    }

    public boolean isSwitchOpen() {
        return open;
    }

    public void openSwitch() {
        open = true;
        invalidate();
    }

    public void closeSwitch() {
        open = false;
        invalidate();
    }

    public boolean isChecked() {
        return isSwitchOpen();
    }

    public void check() {
        openSwitch();
    }

    public void uncheck() {
        closeSwitch();
    }

    public boolean isSwitchOn() {
        return isSwitchOpen();
    }

    public void turnOn() {
        openSwitch();
    }

    public void turnOff() {
        closeSwitch();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 50x30 dp wherever the parent's measure spec leaves the size open.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        track.set(0, 0, w, h);
        paint.setColor(open ? Color.parseColor("#4cd964") : Color.parseColor("#dddddd"));
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob is 2 px smaller than half the height. With h = 60 the radius is 28, centred at
        // x = 30 or x = w - 30.
        float r = h / 2 - 2;
        canvas.drawCircle(open ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
