/*
 * Red packet screen base that lays a single white overlay over the subclass's target view: either
 * a loading indicator or an error message with optional retry. showOverlay always removes the
 * previous overlay first, and hideOverlay detaches whichever one is shown. At creation it
 * registers for connectivity broadcasts, which feed onNetworkChanged until onDestroy. It then
 * shows the error page if the network is required but missing, or else the loading indicator if
 * enabled.
 */
package com.easemob.redpacketui.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.redpacketui.base.BaseActivity;
import com.easemob.redpacketui.netstatus.NetworkStatus;

/**
 * Red packet screen base: over the subclass's target view it can show a loading indicator or an
 * error page with a retry action, and it reports network changes to onNetworkChanged.
 */
public abstract class RPBaseActivity extends BaseActivity {

    /**
     * The one overlay currently attached, or null. Loading overlays are LinearLayouts and error
     * overlays are TextViews, and hideLoading tells them apart by that.
     */
    private View overlay;

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChanged(NetworkStatus.getNetType(context));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity's onCreate has already set the layout and run initViews here, so
        // getTargetView can return real views for the overlays that follow.
        super.onCreate(savedInstanceState);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // An offline start shows the error page instead of loading. Its retry removes the page and
        // calls onReload.
        if (isNetworkRequired() && !NetworkStatus.isConnected(this)) {
            showErrorPage(true, "网络不可用", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReload();
                }
            });
        } else if (isLoadingEnabled()) {
            showLoading();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate, keeping the pair balanced over the
        // activity's life.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    protected abstract void onNetworkChanged(NetworkStatus.NetType netType);

    /**
     * The view the loading and error pages cover; null for none.
     */
    protected abstract View getTargetView();

    protected abstract void onReload();

    protected abstract boolean isNetworkRequired();

    protected abstract boolean isLoadingEnabled();

    public void showLoading() {
        LinearLayout layout = new LinearLayout(this);
        layout.setGravity(android.view.Gravity.CENTER);
        layout.addView(new ProgressBar(this));
        showOverlay(layout);
    }

    /**
     * Removes the loading indicator; an error page stays.
     */
    public void hideLoading() {
        // Only a LinearLayout overlay, that is the loading indicator, is removed.
        if (overlay instanceof LinearLayout) {
            hideOverlay();
        }
    }

    /**
     * Covers the target view with the message and, when retry is given, a tap-to-retry action
     * that first removes the page.
     */
    public void showErrorPage(boolean show, String message, final View.OnClickListener retry) {
        if (!show) {
            hideOverlay();
            return;
        }
        TextView text = new TextView(this);
        text.setGravity(android.view.Gravity.CENTER);
        // A null or empty message falls back to a default text, and the retry suffix is appended
        // only when retry is given.
        text.setText((message == null || message.length() == 0 ? "加载失败" : message) + (retry != null ? "，点击重试" : ""));
        if (retry != null) {
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page is removed before retry runs, so the retry may show a new overlay.
                    hideOverlay();
                    retry.onClick(v);
                }
            });
        }
        showOverlay(text);
    }

    public void hideOverlay() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    private void showOverlay(View view) {
        // Clears any current overlay first. If the target is null or not a ViewGroup, nothing is
        // shown and overlay stays null.
        hideOverlay();
        View target = getTargetView();
        if (target == null) {
            return;
        }
        if (target instanceof FrameLayout) {
            ((FrameLayout) target).addView(view, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Raises the overlay above the frame's other children so it covers them.
            view.bringToFront();
        } else if (target instanceof ViewGroup) {
            ((ViewGroup) target).addView(view, target instanceof LinearLayout ? 0 : -1, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            return;
        }
        // The opaque white background hides the content underneath.
        view.setBackgroundColor(0xFFFFFFFF);
        overlay = view;
    }
}
