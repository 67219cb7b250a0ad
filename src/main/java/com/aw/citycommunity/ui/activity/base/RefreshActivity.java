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
        showError(msg, new SafeClickListener() {
            @Override
            protected void onViewClick(View v) {
                setRefreshing(false);
            }
        });
    }

    @Override
    public void showCustom() {
        setEmptyListener(new SafeClickListener() {
            @Override
            protected void onViewClick(View v) {
                setRefreshing(false);
            }
        });
    }
}
