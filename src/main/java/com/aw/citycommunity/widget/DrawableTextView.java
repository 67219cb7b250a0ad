/*
 * Draws centred text with up to four icons around it, each drawn at an explicit size instead of
 * its intrinsic size. Icons and sizes come from XML attributes in the constructor, or from
 * setDrawable and setDrawables. onDraw first shifts the canvas so the text-and-icons group is
 * centred. It then lets the text view draw its text, and places each icon relative to the text's
 * centre and its measured width and height.
 */
package com.aw.citycommunity.widget;

import com.aw.citycommunity.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述：增加了带图标的TextView,可以在文字的上、下、左、右位置添加图表
 */
public class DrawableTextView extends AppCompatTextView {

    /**
     * Slot indexes into the three parallel arrays; setDrawable expects one of these values.
     */
    public final static int LEFT = 0;
    public final static int TOP = 1;
    public final static int RIGHT = 2;
    public final static int BOTTOM = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawablePosition {
    }

    /**
     * Parallel arrays indexed by LEFT, TOP, RIGHT and BOTTOM, holding each icon and its drawn
     * width and height in pixels. A null icon is skipped when drawing.
     */
    private Drawable[] drawables = new Drawable[4];
    private int[] drawableWidths = new int[4];
    private int[] drawableHeights = new int[4];

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.DrawableTextView);
        // The styleable orders left, right, top, bottom (drawables 0 to 3, widths 4 to 7, heights
        // 8 to 11). That differs from the slot order, hence the crossed indexes.
        drawables[LEFT] = typedArray.getDrawable(0);
        drawables[TOP] = typedArray.getDrawable(2);
        drawables[RIGHT] = typedArray.getDrawable(1);
        drawables[BOTTOM] = typedArray.getDrawable(3);

        drawableWidths[LEFT] = typedArray.getDimensionPixelSize(4, 0);
        drawableWidths[TOP] = typedArray.getDimensionPixelSize(6, 0);
        drawableWidths[RIGHT] = typedArray.getDimensionPixelSize(5, 0);
        drawableWidths[BOTTOM] = typedArray.getDimensionPixelSize(7, 0);

        drawableHeights[LEFT] = typedArray.getDimensionPixelSize(8, 0);
        drawableHeights[TOP] = typedArray.getDimensionPixelSize(10, 0);
        drawableHeights[RIGHT] = typedArray.getDimensionPixelSize(9, 0);
        drawableHeights[BOTTOM] = typedArray.getDimensionPixelSize(11, 0);

        typedArray.recycle();
    }

    public void setDrawable(int position, Drawable drawable,
            int width, int height) {
        drawables[position] = drawable;
        drawableWidths[position] = width;
        drawableHeights[position] = height;
        postInvalidate();
    }

    public void setDrawables(Drawable[] drawables, int[] widths, int[] heights) {
        // Arrays shorter than four are ignored. Otherwise the caller's arrays are kept themselves,
        // so later changes to them show up on the next draw.
        if (drawables == null || drawables.length < 4 || widths == null
                || widths.length < 4 || heights == null || heights.length < 4)
            return;
        this.drawables = drawables;
        this.drawableWidths = widths;
        this.drawableHeights = heights;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // CompoundDrawablePadding
        int compoundDrawablePading = getCompoundDrawablePadding();

        // 整组位移
        applyOffset(canvas, compoundDrawablePading);

        // The canvas is still translated here, so the text and every icon below move by the same
        // offset.
        super.onDraw(canvas);

        float textViewCenterX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
        float textViewCenterY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;

        // 文字宽度的一半
        float textWidth = getPaint().measureText(getText().toString()) / 2;
        // 文字高度的一半
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        float textHeight = (fm.descent - fm.ascent) / 2;

        // 三、画四个方向的图标
        if (null != drawables[LEFT]) {
            // Worked case for a 300-pixel-wide view without padding, with 100-pixel text, compound
            // padding 10 and a 40-pixel left icon: left = 150 - 10 - 50 - 40 = 50. After
            // applyOffset's shift of 25, the icon spans 75 to 115 and the text 125 to 225, a group
            // centred on 150.
            int left = (int) (textViewCenterX - compoundDrawablePading
                    - textWidth - drawableWidths[LEFT]);
            int top = (int) (textViewCenterY - drawableHeights[LEFT] / 2);
            drawables[LEFT].setBounds(left, top, left + drawableWidths[LEFT],
                    top + drawableHeights[LEFT]);

            canvas.save();
            drawables[LEFT].draw(canvas);
            canvas.restore();
        }

        if (null != drawables[RIGHT]) {
            int left = (int) (textViewCenterX + textWidth
                    + compoundDrawablePading);
            int top = (int) (textViewCenterY - drawableHeights[RIGHT] / 2);
            drawables[RIGHT].setBounds(left, top, left + drawableWidths[RIGHT],
                    top + drawableHeights[RIGHT]);
            canvas.save();
            drawables[RIGHT].draw(canvas);
            canvas.restore();
        }

        if (null != drawables[TOP]) {
            int left = (int) (textViewCenterX - drawableWidths[TOP] / 2);
            // The top icon's lower edge sits the compound padding above the text's top. The text's
            // top is half the font height (descent minus ascent) above the centre.
            int top = (int) (textViewCenterY - textHeight - compoundDrawablePading);
            drawables[TOP].setBounds(left, top - drawableHeights[TOP], left
                    + drawableWidths[TOP], top);
            canvas.save();
            drawables[TOP].draw(canvas);
            canvas.restore();
        }

        if (null != drawables[BOTTOM]) {
            int left = (int) (textViewCenterX - drawableWidths[BOTTOM] / 2);
            int top = (int) (textViewCenterY + textHeight + compoundDrawablePading);
            drawables[BOTTOM].setBounds(left, top, left + drawableWidths[BOTTOM],
                    top + drawableHeights[BOTTOM]);
            canvas.save();
            drawables[BOTTOM].draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Shifts the canvas by half the extra space the icons take on each axis. A lone left icon of
     * width 40 with padding 10 gives offsetX 25. Left and right icons of 40 and 20 give (40 - 20)
     * / 2 = 10, since their paddings cancel.
     */
    private void applyOffset(Canvas canvas, int compoundDrawablePading) {
        // 一、计算整体x偏移量
        int offsetX = 0;
        if (drawables[LEFT] != null && drawables[RIGHT] != null) {
            offsetX = (drawableWidths[LEFT] - drawableWidths[RIGHT]) / 2;
        } else if (drawables[LEFT] != null) {
            offsetX = (drawableWidths[LEFT] + compoundDrawablePading) / 2;
        } else if (drawables[RIGHT] != null) {
            offsetX = -(drawableWidths[RIGHT] + compoundDrawablePading) / 2;
        }

        // 二、计算整体y偏移量
        int offsetY = 0;
        if (drawables[TOP] != null && drawables[BOTTOM] != null) {
            offsetY = (drawableHeights[TOP] - drawableHeights[BOTTOM]) / 2;
        } else if (drawables[TOP] != null) {
            offsetY = (drawableHeights[TOP] + compoundDrawablePading) / 2;
        } else if (drawables[BOTTOM] != null) {
            offsetY = -(drawableHeights[BOTTOM] + compoundDrawablePading) / 2;
        }

        canvas.translate(offsetX, offsetY);
    }
}
