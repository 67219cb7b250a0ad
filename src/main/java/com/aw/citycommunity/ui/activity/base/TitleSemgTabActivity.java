/*
 * A title screen whose bar holds a SegmentControl, exposed to subclasses, in place of a title.
 * Attached content fills the base layout, and title text is ignored.
 */
package com.aw.citycommunity.ui.activity.base;

import android.view.View;
import android.widget.LinearLayout;

import com.aw.citycommunity.R;
import com.aw.citycommunity.widget.SegmentControl;

public abstract class TitleSemgTabActivity extends BaseTitleActivity {
    private LinearLayout baseLayout;
    protected SegmentControl segmentControl;

    @Override
    protected int getLayoutId() {
        return R.layout.title_layout_segment;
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
        segmentControl = (SegmentControl) findViewById(R.id.segment_control);
    }

    /**
     * 为内容添加布局id
     *
     * @param contentLayoutId 布局id
     */
    @Override
    protected final void attachContentLayout(int contentLayoutId, String title) {
        // Kept final so subclasses cannot change it; the title still ends up in setTitleText,
        // which ignores it here.
        super.attachContentLayout(contentLayoutId, title);
    }

    @Override
    public final void setTitleText(CharSequence title) {
        // The segment control takes the title's place, so every title text is dropped; setTitle
        // still sets the window title.
        return;
    }
}
