/*
 * A quantity stepper: a number text between a minus and a plus image, bounded by minValue and
 * maxValue (1 and 999999 by default). The shown text is the source of truth: getCurrentValue
 * reparses it on every call, and setCurrentValue writes it and then picks the disabled or selector
 * backgrounds for both images. Clicks go through onClick to decrement or increment, which move the
 * value by one only inside the bounds, redraw, and report the value to the listener.
 */
package com.aw.citycommunity.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;

/**
 * 加减控制
 */
public class AddSubView extends LinearLayout implements View.OnClickListener {

    private ImageView subImage;
    private ImageView addImage;
    private TextView numberText;
    private LinearLayout rootView;

    /**
     * Cached value, overwritten from the text whenever getCurrentValue runs.
     */
    private int currentValue = 1;

    private int minValue = 1;

    private int maxValue = 999999;

    private OnValueChangeListener onAddSubClickListener;

    public AddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.add_sub_view, this);

        subImage = (ImageView) findViewById(R.id.iv_sub);
        addImage = (ImageView) findViewById(R.id.iv_add);
        numberText = (TextView) findViewById(R.id.tv_number);
        rootView = (LinearLayout) findViewById(R.id.add_sub_view_root);

        // Reads whatever number the inflated text holds, or the default 1 when it is empty, and
        // writes it back so the image backgrounds match it.
        setCurrentValue(getCurrentValue());
        subImage.setOnClickListener(this);
        addImage.setOnClickListener(this);

    }

    /**
     * An empty text keeps the last cached value; text that is not a whole number makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getCurrentValue() {
        String currentValuestr = numberText.getText().toString();
        if (!TextUtils.isEmpty(currentValuestr)) {
            currentValue = Integer.parseInt(currentValuestr);
        }
        return currentValue;
    }

    /**
     * Does not clamp: a value outside the bounds is shown as given. The minus image looks disabled
     * only when the value equals minValue exactly, and the plus image only at exactly maxValue.
     */
    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        numberText.setText(String.valueOf(currentValue));
        if (getCurrentValue() == minValue) {
            subImage.setBackgroundResource(R.mipmap.shop_sub_disable);
        } else {
            subImage.setBackgroundResource(R.drawable.shop_sub_selector);
        }
        if (getCurrentValue() == maxValue) {
            addImage.setBackgroundResource(R.mipmap.shop_add_disable);
        } else {
            addImage.setBackgroundResource(R.drawable.shop_add_selector);
        }
    }

    public int getMinValue() {
        return minValue;
    }

    /**
     * Unlike setMaxValue, this does not refresh the minus image; its background changes at the
     * next setCurrentValue.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (getCurrentValue() == maxValue) {
            addImage.setBackgroundResource(R.mipmap.shop_add_disable);
        } else {
            addImage.setBackgroundResource(R.drawable.shop_add_selector);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sub: {
                decrement();
            }
            break;
            case R.id.iv_add: {
                increment();
            }
            break;
        }
    }

    /**
     * At the minimum the value stays put but the listener is still called; e.g. at 1 with min 1,
     * pressing minus reports 1 again.
     */
    private void decrement() {
        if (currentValue > minValue) {
            currentValue--;
        }

        setCurrentValue(currentValue);

        if (onAddSubClickListener != null) {
            this.onAddSubClickListener.onValueChanged(currentValue);
        }

    }

    private void increment() {
        if (currentValue < maxValue) {
            currentValue++;
        }
        setCurrentValue(currentValue);
        if (onAddSubClickListener != null) {
            this.onAddSubClickListener.onValueChanged(currentValue);
        }
    }

    public void setOnAddSubClickListener(OnValueChangeListener onAddSubClickListener) {
        this.onAddSubClickListener = onAddSubClickListener;
    }

    /**
     * This overload shows or hides the inner root layout, not this view itself; GONE also gives up
     * its space.
     */
    public void setVisibility(boolean boo) {
        if (boo) {
            rootView.setVisibility(VISIBLE);
        } else {
            rootView.setVisibility(GONE);
        }
    }

    public interface OnValueChangeListener {
        void onValueChanged(int currentValue);
    }

}
