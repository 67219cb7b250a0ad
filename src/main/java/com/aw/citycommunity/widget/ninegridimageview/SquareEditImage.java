/*
 * Square image view that paints a delete icon in its top-right corner and splits clicks into
 * delete and normal actions. onTouchEvent records where the finger lifted. The view's own click
 * handler, set in initView, then tests that point against an area around the icon and calls
 * onDeleteClick or onClick on the ImageActionListener. Height is measured with the width spec.
 */
package com.aw.citycommunity.widget.ninegridimageview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.aw.citycommunity.R;

public class SquareEditImage extends ImageView implements View.OnClickListener {
    private int touchX;
    private int touchY;
    private Bitmap deleteIcon;
    private Paint paint;
    private ImageActionListener listener;

    public SquareEditImage(Context context) {
        this(context, null);
    }

    public SquareEditImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareEditImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Calling setOnClickListener instead would replace the view's own dispatcher set in initView,
     * so both actions are routed through this listener.
     */
    public void setOnClickLinstener(ImageActionListener l) {
        this.listener = l;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareEditImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    private void initView() {
        setOnClickListener(this);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.delete_image);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The icon sits 10 px in from the top and right edges; for example, a 200 px wide view
        // with a 40 px icon draws it at x=150, y=10.
        float left = getMeasuredWidth() - deleteIcon.getWidth() - 10;
        float top = 10;
        canvas.drawBitmap(deleteIcon, left, top, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The lift position is stored before super handles the event, because super fires the
        // click from the up event and onClick reads these fields.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        // The hit area is larger than the drawn icon. With width 200 and a 40x40 icon it spans x
        // from 140 up to 200 and y from 0 up to 70, so near misses still count as delete.
        int left = getMeasuredWidth() - deleteIcon.getWidth() - 20;
        int top = 0;
        int right = getMeasuredWidth();
        int bottom = deleteIcon.getHeight() + 30;
        Rect onClickRect = new Rect(left, top, right, bottom);
        // With no listener set, clicks do nothing.
        if (listener != null) {
            if (onClickRect.contains(touchX, touchY)) {
                listener.onDeleteClick(v);
            } else {
                listener.onClick(v);
            }
        }
    }

    public interface ImageActionListener {
        public void onDeleteClick(View v);

        public void onClick(View v);
    }
}
