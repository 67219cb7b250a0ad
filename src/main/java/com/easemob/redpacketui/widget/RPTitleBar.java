/*
 * Builds the red packet title bar in code as a horizontal row of three parts. On the left is a
 * square back area, the middle holds a stacked title and subtitle that take the remaining width,
 * and the right holds two square actions, text and image. The setters change texts, colours, the
 * back icon, each area's visibility and its click listener.
 */
package com.easemob.redpacketui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The red packet screens' title bar: a back area on the left, title with subtitle in the
 * middle, and on the right either a text action or an image action.
 */
public class RPTitleBar extends LinearLayout {

    private final FrameLayout leftLayout;
    private final ImageView leftImage;
    private final TextView titleView;
    private final TextView subTitleView;
    private final FrameLayout rightTextLayout;
    private final FrameLayout rightImageLayout;

    public RPTitleBar(Context context) {
        this(context, null);
    }

    public RPTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Side length of every square area: 48 dp, for example 96 pixels at density 2.
        int size = (int) (48 * getResources().getDisplayMetrics().density);

        leftLayout = new FrameLayout(context);
        leftImage = new ImageView(context);
        leftImage.setImageResource(android.R.drawable.ic_media_previous);
        leftLayout.addView(leftImage, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // The back area is the fixed-size FrameLayout, and clicks set later attach to this whole
        // square, not just the icon.
        addView(leftLayout, new LayoutParams(size, size));

        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(VERTICAL);
        middle.setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        subTitleView = new TextView(context);
        subTitleView.setTextSize(11);
        subTitleView.setTextColor(Color.GRAY);
        middle.addView(titleView);
        middle.addView(subTitleView);
        // Zero width with weight 1 lets the middle take whatever width the side squares leave.
        addView(middle, new LayoutParams(0, size, 1));

        rightTextLayout = new FrameLayout(context);
        TextView rightText = new TextView(context);
        rightText.setText("关闭");
        rightText.setGravity(Gravity.CENTER);
        rightTextLayout.addView(rightText, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // The text action starts hidden and takes no space until setRightTextLayoutVisibility
        // shows it.
        rightTextLayout.setVisibility(GONE);
        addView(rightTextLayout, new LayoutParams(size, size));

        rightImageLayout = new FrameLayout(context);
        ImageView rightImage = new ImageView(context);
        rightImage.setImageResource(android.R.drawable.ic_menu_info_details);
        rightImageLayout.addView(rightImage, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // The image action starts visible, so a screen that wants only the text action must hide
        // it.
        addView(rightImageLayout, new LayoutParams(size, size));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setSubTitleColor(int color) {
        subTitleView.setTextColor(color);
    }

    /**
     * Replaces the default back icon; the back area's size stays unchanged.
     */
    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    public void setRightTextLayoutVisibility(int visibility) {
        rightTextLayout.setVisibility(visibility);
    }

    public void setRightImageLayoutVisibility(int visibility) {
        rightImageLayout.setVisibility(visibility);
    }

    /**
     * Like the right-side setters, this attaches the listener to the whole square area.
     */
    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightTextLayoutClickListener(View.OnClickListener listener) {
        rightTextLayout.setOnClickListener(listener);
    }

    public void setRightImageLayoutClickListener(View.OnClickListener listener) {
        rightImageLayout.setOnClickListener(listener);
    }
}
