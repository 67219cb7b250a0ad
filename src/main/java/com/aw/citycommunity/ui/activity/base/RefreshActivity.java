/*
 * A pull-to-refresh screen built on TitleActivity. Its state views sit on R.id.root, and its error
 * and empty states get click handlers that call the subclass's setRefreshing(false).
 */
package com.aw.citycommunity.ui.activity.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.aw.citycommunity.R;
import listener.SafeClickListener;

public abstract class RefreshActivity extends TitleActivity implements SwipeRefreshLayout.OnRefreshListener {

    protected abstract void setRefreshing(boolean refreshing);

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.root);
    }

    @Override
    public void onRefresh() {
        setRefreshing(true);
    }

    /**
     * 显示错误信息，点击后调用 setRefreshing(false)
     */
    @Override
    public void showLoading(String msg) {
        // Overrides the base forwarding so the error state gets a listener that calls
        // setRefreshing(false).
        showError(msg, new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                setRefreshing(false);
            }
        });
    }

    /**
     * A load that found nothing restores the view through here; screens override onDataEmpty to
     * show their own empty state.
     */
    @Override
    public void restoreView() {
        onDataEmpty();
    }

    public void onDataEmpty() {
        // The base restoreView calls showLoading(""), which dispatches to the override above, so
        // this shows an error view with an empty message and the same listener.
        super.restoreView();
    }

    @Override
    public void showCustom() {
        // Shows the empty state with an empty message and a listener that calls
        // setRefreshing(false).
        setEmptyListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                setRefreshing(false);
            }
        });
    }
}
