/*
 * Linearly interpolates between values sampled at equal spacing over 0 to 1; subclasses supply the
 * samples, and there must be at least two.
 */
package com.aw.citycommunity.widget;

import android.view.animation.Interpolator;

/**
 * 分段插值器
 */
abstract class PiecewiseInterpolator implements Interpolator{
    private final float[] values;
    private final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        step = 1.0f / (this.values.length - 1);
    }

    @Override
    public float getInterpolation(float v) {
        if (v >= 1){
            return 1f;
        }else if (v <= 0) {
            return 0f;
        }
        // For example, with values {0, 0.8, 1}, v = 0.75 gives i = 1 and t = 0.5, so the result is
        // 0.9; the min keeps i+1 inside the array.
        int i = Math.min((int) (v * (values.length - 1)), values.length - 2);
        float t = (v - i * step) / step;
        return values[i] + t * (values[i + 1] - values[i]);
    }
}
