/*
 * Adds a toolbar title bar on top of BaseAppCompatActivity. onCreate inflates the subclass's
 * getLayoutId layout and then looks up the toolbar, title text and divider, so these views exist
 * only after super.onCreate returns. Screens then call one of the attachContentLayout or
 * attachContentView overloads, which all end in the three-argument attachContentView. That method
 * wires the back button, sets the title text, hands the view to the subclass's addContentView and
 * rebuilds the state-view helper. Opening and closing use the RIGHT slide transition.
 */
package com.aw.citycommunity.ui.activity.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;

public abstract class BaseTitleActivity extends BaseAppCompatActivity {
    private Toolbar toolbar;
    private TextView titleView;
    protected LayoutInflater layoutInflater;
    private View customContentView;
    private View lineView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout id must be available during onCreate; setContentView also builds the
        // state-view helper for this layout.
        setContentView(getLayoutId());
        layoutInflater = getLayoutInflater();
        initTitleViews();
    }

    /**
     * Needs initTitleViews to have run first; TitleSearchActivity and TitleSemgTabActivity replace
     * it with a no-op.
     */
    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Screens name themselves with setTitle; the title shows in the title bar's text view.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // titleView is null when setTitle runs before initTitleViews, so only the window title is
        // set in that case.
        if (titleView != null) {
            setTitleText(title);
        }
    }

    /**
     * 获取标题布局 id
     */
    protected abstract int getLayoutId();

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * The shown subclasses call this first and then look up their own containers.
     */
    protected void initTitleViews() {
        toolbar = (Toolbar) findViewById(R.id.title_toolbar);
        titleView = (TextView) findViewById(R.id.title_tv);
        lineView = findViewById(R.id.line_view);
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * 为内容添加布局id,显示返回按钮
     */
    protected void attachContentLayout(int contentLayoutId) {
        // Shows the back button and an empty title.
        attachContentLayout(contentLayoutId, true);
    }

    /**
     * 为内容添加布局id
     *
     * @param contentLayoutId 布局id
     * @param isShowNavBack   是否显示返回按钮
     */
    protected void attachContentLayout(int contentLayoutId, boolean isShowNavBack) {
        // The title here is "", which clears any text set earlier through setTitle.
        attachContentLayout(contentLayoutId, isShowNavBack, "");
    }

    /**
     * 为内容添加布局id
     *
     * @param contentLayoutId 布局id
     */
    protected void attachContentLayout(int contentLayoutId, String title) {
        attachContentLayout(contentLayoutId, true, title);
    }

    protected void attachContentLayoutWithTitle(int contentLayoutId, String title) {
        attachContentLayout(contentLayoutId, title);
    }

    protected void initContentView(int contentLayoutId, String title) {
        attachContentLayout(contentLayoutId, title);
    }

    protected void setContentLayout(int contentLayoutId) {
        attachContentLayout(contentLayoutId);
    }

    /**
     * 为内容添加布局id
     *
     * @param contentLayoutId 布局id
     * @param isShowNavBack   是否显示返回按钮
     */
    protected void attachContentLayout(int contentLayoutId, boolean isShowNavBack, String title) {
        // Inflated with no parent, so the root's XML layout params are not applied; the shown
        // addContentView overrides supply MATCH_PARENT params instead. The view is kept for
        // getContentView.
        customContentView = LayoutInflater.from(this).inflate(contentLayoutId, null, false);
        attachContentView(customContentView, isShowNavBack, title);
    }

    /**
     * 为内容添加自定义视图
     */
    protected void attachContentView(View contentView, boolean isShowNavBack) {
        attachContentView(contentView, isShowNavBack, "");
    }

    /**
     * 为内容添加自定义视图
     */
    protected void attachContentView(View contentView, boolean isShowNavBack, String title) {
        // Without the back button, the toolbar navigation is left untouched.
        if (isShowNavBack) {
            toolbar.setNavigationIcon(R.mipmap.btn_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setNavigationListener may be called
                    // after attaching. With no listener set, the back button finishes the
                    // activity.
                    if (navigationListener == null) {
                        finish();
                    } else {
                        navigationListener.onNavigationClick(v);
                    }
                }
            });
        }
        setTitleText(title);
        addContentView(contentView);
        // Runs after the view is added so getVaryTargetView can return a view from the new
        // content.
        initVaryViewHelper();
    }


    protected void inflateToolbarMenu(int menuId) {
        toolbar.inflateMenu(menuId);
    }

    protected void setMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        toolbar.setOnMenuItemClickListener(listener);
    }

    protected abstract void addContentView(View contentView);

    private NavigationClickListener navigationListener;

    protected void setNavigationListener(NavigationClickListener l) {
        this.navigationListener = l;
    }

    public interface NavigationClickListener {
        void onNavigationClick(View view);
    }


    /**
     * Set only by attachContentLayout; a view passed straight to attachContentView is not recorded
     * here, so this stays null in that case.
     */
    protected View getContentView() {
        return customContentView;
    }

    /**
     * Turns on the base transition hook, so right_in and right_out play on opening and on finish.
     */
    @Override
    protected boolean isTransitionEnabled() {
        return true;
    }

    @Override
    protected TransitionMode getTransitionMode() {
        return TransitionMode.RIGHT;
    }

    protected void setTitleBackgroundColor(int colorId) {
        // The argument goes straight to setBackgroundColor, which takes a packed ARGB color rather
        // than a resource id.
        findViewById(R.id.title_bg).setBackgroundColor(colorId);
    }

    protected TextView getTitleTextView() {
        return this.titleView;
    }

    protected void setLineVisible(boolean visible) {
        // Hiding uses GONE, so the line also stops taking up space.
        if (visible)
            lineView.setVisibility(View.VISIBLE);
        else
            lineView.setVisibility(View.GONE);
    }

    protected void setTitleColorWhite() {
        // The color is resolved through the getResources override in the base class.
        titleView.setTextColor(getResources().getColor(R.color.white));
    }
}
