/*
 * Draws a dashed grey rectangle along the view's four edges. The constructor prepares one Path per
 * edge and a stroked, dashed Paint; onMeasure rebuilds the paths from the measured size, and
 * onDraw strokes all four.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 类描述：虚线View
 */
public class DottedLineView extends View {

    /**
     * 四条边的路径：0 上, 1 左, 2 下, 3 右
     */
    private Path[] edgePaths;
    private final int lastIndex = 3;

    private float strokeOffset = 1f;

    private Paint paint = new Paint();

    /**
     * Dashes of 20 pixels separated by gaps of 10, starting at phase 0.
     */
    private PathEffect dashEffect = new DashPathEffect(new float[] { 20, 10 },
            0);

    public DottedLineView(Context context) {
        this(context, null);
    }

    public DottedLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DottedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        edgePaths = new Path[4];
        edgePaths[0] = new Path();
        edgePaths[1] = new Path();
        edgePaths[2] = new Path();
        edgePaths[3] = new Path();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#C9C9C9"));
        paint.setPathEffect(dashEffect);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The paths are reset before rebuilding because onMeasure can run many times. Without the
        // reset, every pass would append new segments to the old ones.
        for (Path edgePath : edgePaths) {
            edgePath.reset();
        }
        // For a 200 by 100 view, the top edge runs from (0,1) to (200,1) and the bottom from
        // (0,99) to (200,99). The left edge runs from (1,0) to (1,99) and the right from (199,1)
        // to (199,99).
        edgePaths[0].moveTo(0, strokeOffset);
        edgePaths[0].lineTo(getMeasuredWidth(), strokeOffset);
        edgePaths[2].moveTo(0, getMeasuredHeight() - strokeOffset);
        edgePaths[2]
                .lineTo(getMeasuredWidth(), getMeasuredHeight() - strokeOffset);

        edgePaths[1].moveTo(strokeOffset, 0);
        edgePaths[1].lineTo(strokeOffset, getMeasuredHeight() - strokeOffset);

        edgePaths[3].moveTo(getMeasuredWidth() - strokeOffset, strokeOffset);
        edgePaths[3].lineTo(getMeasuredWidth() - strokeOffset,
                getMeasuredHeight() - strokeOffset);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(edgePaths[0], paint);
        canvas.drawPath(edgePaths[1], paint);
        canvas.drawPath(edgePaths[2], paint);
        canvas.drawPath(edgePaths[3], paint);
    }
}
