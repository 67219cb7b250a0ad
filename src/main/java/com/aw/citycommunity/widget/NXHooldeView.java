/*
 * Shows a small red circle with a white "1" that flies from a start point to an end point along a
 * quadratic Bézier curve and then removes itself from its parent. Callers set both points, add the
 * view to a ViewGroup and call startFlight; each animation frame then moves the view with setX and
 * setY. The control point sits midway horizontally and 100 dp above the start, so the badge arcs
 * upward before it comes down to the end.
 */
package com.aw.citycommunity.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

public class NXHooldeView extends AppCompatTextView implements ValueAnimator.AnimatorUpdateListener{
    public static final int SIZE_DP = 20;
    protected Point endPoint;

    protected Paint paint;
    protected int radius;
    protected Point startPoint;
    protected Context context;

    public NXHooldeView(Context context) {
        this(context,null);
    }

    public NXHooldeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    /**
     * 指定开始位置
     * @param startPosition
     */
    public void setStartPosition(Point startPosition) {
        // Changes the caller's Point in place, lifting the start by 10 pixels.
        startPosition.y -= 10;//起点上移10像素
        this.startPoint = startPosition;
    }

    /**
     * 指定结束位置
     * @param endPosition
     */
    public void setEndPosition(Point endPosition) {
        this.endPoint = endPosition;
    }

    public NXHooldeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint();
        paint.setColor(Color.RED);

        paint.setAntiAlias(true);
        setGravity(Gravity.CENTER);
        setText("1");
        setTextColor(Color.WHITE);
        setTextSize(12);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints: the view is always a 20 dp square, drawn as a circle
        // of half that size.
        int size = (int) dpToPx(SIZE_DP, context);
        setMeasuredDimension(size, size);
        radius = size /2;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, radius, paint);
        super.onDraw(canvas);
    }
    /**
     * 开始动画
     * 贝塞尔曲线动画
     *
     */
    public void startFlight() {
        // Without both points, the flight is skipped silently.
        if (startPoint == null || endPoint == null) {
            return;
        }

        Point controllPoint = new Point(
                (startPoint.x + endPoint.x)/2,
                (int) (startPoint.y - dpToPx(100, context)));
        ValueAnimator valueAnimator =
                ValueAnimator.ofObject(new PointBezierEvaluator(controllPoint),startPoint, endPoint);
        valueAnimator.addUpdateListener(this);
        valueAnimator.setDuration(400);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the 400 ms flight the view removes itself. getParent must be a ViewGroup,
                // so the view has to still be attached when the animation ends.
                super.onAnimationEnd(animation);
                ((ViewGroup) getParent()).removeView(NXHooldeView.this);
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Point point = (Point) animation.getAnimatedValue();
        setX(point.x);
        setY(point.y);
        invalidate();
    }


    /**
     * dp to px
     */
    public static float dpToPx(float dp, Context ctx) {
        float density = ctx.getResources().getDisplayMetrics().densityDpi;
        // densityDpi / 160 is the scale factor: at 480 dpi, 20 dp becomes 60 px.
        return ((float) dp) * (density / 160);
    }

    private class PointBezierEvaluator implements TypeEvaluator {
        private Point control;

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            return calculate(fraction, (Point) startValue, (Point) endValue);
        }

        PointBezierEvaluator(Point controlPoint) {
            this.control = controlPoint;
        }

        public Point calculate(float fraction, Point startValue,
                Point endValue) {
            // Quadratic Bézier (1-t)^2 P0 + 2t(1-t) C + t^2 P1. At t = 0.5 the point is a quarter
            // start, half control and a quarter end.
            int x = (int) ((1 - fraction) * (1 - fraction) * startValue.x + 2 * fraction * (1 - fraction) * control.x + fraction * fraction * endValue.x);
             int y = (int) ((1 - fraction) * (1 - fraction) * startValue.y + 2 * fraction * (1 - fraction) * control.y + fraction * fraction * endValue.y);
            return new Point(x, y);
        }
    }
}
