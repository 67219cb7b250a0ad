/*
 * Scales its measured height by an expansion fraction, from 0 (closed) to 1 (open). setExpanded
 * either jumps to the target or animates from the current fraction. Each step stores the fraction,
 * sets GONE at exactly 0 and requests layout. onMeasure then multiplies the children's natural
 * height by the fraction.
 */
package com.aw.citycommunity.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * Layout that opens (full height) and closes (zero height) with an animation.
 */
public class ExpandableLayout extends FrameLayout {
    private static final int DURATION = 300;

    /**
     * Starts at 1, so the layout begins open.
     */
    private float expansion = 1f;
    private Interpolator interpolator;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public boolean isExpanded() {
        // Any fraction above 0 counts, so this reports true part-way through a collapse.
        return expansion > 0f;
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, false);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        float target = expanded ? 1f : 0f;
        if (animator != null) {
            // Cancelling first lets a reversed call start from wherever the running animation
            // stopped.
            animator.cancel();
        }
        if (!animate) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setExpansion((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    private void setExpansion(float expansion) {
        this.expansion = expansion;
        setVisibility(expansion == 0f ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // The fraction is clamped to 0..1 in case an interpolator overshoots. A natural height of
        // 200 at 0.25 measures 50.
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * Math.max(0f, Math.min(1f, expansion))));
    }
}
