/*
 * A title screen whose bar holds a clearable search field in place of a title. Attached content
 * fills the base layout, and setting the title text has no effect.
 */
package com.aw.citycommunity.ui.activity.base;

import android.view.View;
import android.widget.LinearLayout;

import com.aw.citycommunity.R;
import com.aw.citycommunity.widget.ClearEditText;

public class TitleSearchActivity extends BaseTitleActivity {

    private LinearLayout baseLayout;
    private ClearEditText editText;

    @Override
    protected int getLayoutId() {
        return R.layout.title_layout_search;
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
        editText = (ClearEditText) findViewById(R.id.edit_text);
    }

    @Override
    public final void setTitleText(CharSequence title) {
    }

    protected ClearEditText getEditText() {
        return editText;
    }

    /**
     * Returns the same field as getEditText.
     */
    protected ClearEditText getSearchEditText() {
        return getEditText();
    }
}
