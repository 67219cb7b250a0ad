/*
 * Shows a list's load-more footer in one of three states: normal (a tap prompt), loading (spinner)
 * or no more. The state field records which setter ran last; isLoading and isEnd read it, and a
 * click reaches the FooterClickCallback only in the normal state, so taps while loading or after
 * the end do nothing. Every state setter also makes the footer visible; setViewVisibility is the
 * way to hide it.
 */
package com.zenriren.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Footer of XRecyclerView: "tap to load more", loading, or "no more" state. A tap in the normal
 * state is passed to the FooterClickCallback.
 */
public class LoadingMoreFooter extends LinearLayout implements LoadingFooter, View.OnClickListener {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_NO_MORE = 2;

    private final ProgressBar progressBar;
    private final TextView textView;
    private FooterClickCallback clickCallback;
    private int state = STATE_NORMAL;

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        // 12dp in pixels, used for the top and bottom padding and for the gap between spinner and
        // text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        addView(textView);
        setOnClickListener(this);
        // The footer starts in the normal state with the spinner hidden.
        setNormalState();
    }

    public void setLoadingMoreFooterClickCallback(FooterClickCallback callback) {
        this.clickCallback = callback;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, a tap in the normal state also does nothing.
        if (state == STATE_NORMAL && clickCallback != null) {
            clickCallback.onClick(v);
        }
    }

    @Override
    public void startLoading() {
        // Same effect as setLoadingState.
        setLoadingState();
    }

    @Override
    public void setNormalState() {
        state = STATE_NORMAL;
        progressBar.setVisibility(GONE);
        textView.setText("点击加载更多");
        // Each state setter forces VISIBLE, undoing an earlier setViewVisibility(GONE).
        setVisibility(VISIBLE);
    }

    @Override
    public void setLoadingState() {
        state = STATE_LOADING;
        progressBar.setVisibility(VISIBLE);
        textView.setText("正在加载...");
        setVisibility(VISIBLE);
    }

    @Override
    public void setNoMoreState() {
        state = STATE_NO_MORE;
        progressBar.setVisibility(GONE);
        textView.setText("没有更多了");
        setVisibility(VISIBLE);
    }

    @Override
    public boolean isEnd() {
        return state == STATE_NO_MORE;
    }

    @Override
    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    @Override
    public void setViewVisibility(int visibility) {
        setVisibility(visibility);
    }
}
