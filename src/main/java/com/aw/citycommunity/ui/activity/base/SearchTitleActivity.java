/*
 * A screen with a search bar in place of a title. onCreate sets the fixed title_search layout,
 * wires the cancel text to finish and sizes and offsets the auto-complete drop-down. Subclasses
 * put their content below it through addContentLayout or addContentView, and each addition
 * rebuilds the state-view helper.
 */
package com.aw.citycommunity.ui.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.widget.InstantAutoComplete;
import com.zenriren.util.phone.PhoneUtil;

public abstract class SearchTitleActivity extends BaseAppCompatActivity {
    protected LayoutInflater layoutInflater;
    private LinearLayout baseLayout;
    protected InstantAutoComplete searchView;
    private TextView cancelTextView;
    private View lineView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.title_search);
        layoutInflater = getLayoutInflater();
        initSearchViews();
    }

    /**
     * 初始化界面
     */
    protected void initSearchViews() {
        searchView = (InstantAutoComplete) findViewById(R.id.title_search_view);
        baseLayout = (LinearLayout) findViewById(R.id.base_layout);
        cancelTextView = (TextView) findViewById(R.id.title_search_cancel_tv);
        lineView = findViewById(R.id.title_search_line_view);
        // The drop-down spans the full screen width.
        searchView.setDropDownWidth(PhoneUtil.getScreenWidth());
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Posting defers the read until after layout, when getBottom returns real positions.
        // Example: a line bottom of 120 and a search bottom of 96 give an offset of 24 pixels
        // downward.
        lineView.post(new Runnable() {
            @Override
            public void run() {
                float offset = lineView.getBottom() - searchView.getBottom();
                setDropDownOffset((int) offset);
            }
        });
    }

    /**
     * 添加到内容区
     *
     * @param layoutId 布局id
     */
    protected void addContentLayout(int layoutId) {
        // Inflated with no parent; addContentView supplies MATCH_PARENT params.
        addContentView(LayoutInflater.from(this).inflate(layoutId, null, false));
    }

    /**
     * 添加到内容区
     *
     * @param contentView 自定义布局
     */
    protected void addContentView(View contentView) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        baseLayout.addView(contentView, params);
        // Rebuilt after adding so getVaryTargetView can find a view from the new content.
        initVaryViewHelper();
    }

    /**
     * 设置搜索提示语
     */
    protected void setSearchHint(CharSequence hint) {
        searchView.setHint(hint);
    }

    /**
     * 获取搜索提示语
     */
    protected String getSearchHint() {
        // Throws NullPointerException when no hint is set, since getHint returns null then.
        return searchView.getHint().toString();
    }

    /**
     * 设置适配器
     */
    protected <T extends ListAdapter & Filterable> void setSearchAdapter(T adapter) {
        // The intersection bound admits only adapters that are both ListAdapter and Filterable.
        searchView.setAdapter(adapter);
    }

    protected void setDropDownOffset(int verticalOffset) {
        searchView.setDropDownVerticalOffset(verticalOffset);
    }

    protected void showSearchDropDown() {
        searchView.showDropDown();
    }


}
