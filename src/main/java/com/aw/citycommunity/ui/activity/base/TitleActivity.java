/*
 * A concrete title bar using the left-image layout. It looks up the content container and a
 * right-side slot, and places attached content in the container so that it fills it.
 */
package com.aw.citycommunity.ui.activity.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aw.citycommunity.R;

public abstract class TitleActivity extends BaseTitleActivity {
    protected LinearLayout baseLayout;
    private FrameLayout rightLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.title_layout_left_img;
    }

    @Override
    protected void addContentView(View contentView) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        baseLayout.addView(contentView, params);
    }

    @Override
    protected void initTitleViews() {
        super.initTitleViews();
        baseLayout = (LinearLayout) findViewById(R.id.base_layout);
        rightLayout = (FrameLayout) findViewById(R.id.title_right_layout);
    }

    protected void addRightView(View v) {
        // Index 0 puts each new view first, so in the FrameLayout it is drawn beneath the views
        // added earlier.
        rightLayout.addView(v, 0);
    }
}
