/*
 * ImageView that always takes the full width it is offered and sets its height to 9/16 of that,
 * ignoring the height spec.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ProportionImageView extends ImageView{
    public ProportionImageView(Context context) {
        super(context);
    }

    public ProportionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProportionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // set image width = size, height scaling 16:9
        int suggestedHeight = size * 9/16;
        setMeasuredDimension(size, suggestedHeight);
    }
}
