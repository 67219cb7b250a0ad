/*
 * Base for dialogs that meet the StateView interface by handing off to a StateViewManager built
 * around the view that getTargetView returns, plus a SpinnerHud created on first use. The
 * interface methods do not call the manager methods of the same name: for example, hideLoading
 * reaches the manager's showLoading, and showRetry reaches its showError. Several chains pass
 * through public hooks (onLoadFailed, onError, onNetError, onEmpty, bindRetry) that a subclass can
 * override to change the outcome. Each method that uses the manager throws an exception while none
 * exists: before onViewCreated, or when getTargetView returns null.
 */
package com.aw.citycommunity.dialog;

import android.content.Context;
import android.view.View;

import app.hud.SpinnerHud;
import basedialog.AbstractDialog;
import ui.placeholder.StateViewManager;
import ui.state.StateView;

public abstract class BaseStatusDialog<T extends BaseStatusDialog<T>> extends AbstractDialog<T> implements StateView {
    // loading... 进度圈
    private SpinnerHud loadingDialog;
    /**
     * Stays null until onViewCreated finds a target view; every state method that uses the manager
     * needs it.
     */
    private StateViewManager varyViewHelper = null;

    public BaseStatusDialog(Context context) {
        super(context);
    }

    public BaseStatusDialog(Context context, boolean isAlert) {
        super(context, isAlert);
    }

    /**
     * Despite its name, this shows the spinner HUD; it is created on the first call and not shown
     * twice. hideAll dismisses it.
     */
    @Override
    public void showContent() {
        if (null == loadingDialog) {
            loadingDialog = new SpinnerHud(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    @Override
    public void hideAll() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The manager is created here, so the state methods cannot work before the view exists.
        initVaryViewHelper();
    }

    /**
     * Returns null here; a subclass overrides it to name the view the StateViewManager wraps, or
     * the state methods throw.
     */
    protected View getTargetView() {
        return null;
    }

    protected void initVaryViewHelper() {
        if (null != getTargetView()) {
            varyViewHelper = new StateViewManager(getTargetView());
        }
    }

    @Override
    public void hideLoading() {
        // Passes null text via showEmptyText, which shows the manager's loading state.
        showEmptyText(null);
    }

    @Override
    public void showEmptyText(String text) {
        if (varyViewHelper != null) {
            varyViewHelper.showLoading(text);
        } else {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }

    @Override
    public void restoreView() {
        // The chain runs restoreView, onLoadFailed, showLoading(""), onError, showError(text,
        // null) and ends at the manager's showDataEmpty; overriding either hook cuts it short.
        onLoadFailed();
    }

    /** Request failed (restoreView); subclasses may show their own failure state. */
    public void onLoadFailed() {
        showLoading("");
    }

    @Override
    public void showLoading(String text) {
        onError(text);
    }

    /** Request answered with an error message (showLoading); subclasses may handle it. */
    public void onError(String text) {
        showError(text, null);
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        // Shows the manager's data-empty view with no text and with the listener attached.
        showError(null, listener);
    }

    @Override
    public void showError(String text, View.OnClickListener listener) {
        if (varyViewHelper != null) {
            varyViewHelper.showDataEmpty(text, listener);
        } else {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }

    @Override
    public void showMessage(int code, String text, View.OnClickListener listener) {
        if (varyViewHelper != null) {
            varyViewHelper.showMessage(code,text, listener);
        } else {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }

    @Override
    public void showCustom() {
        // The chain runs showCustom, onNetError, showDataEmpty(""), onEmpty, showNetworkError and
        // ends at the manager's showEmpty.
        onNetError();
    }

    /** Network failure (showCustom); subclasses may show their own retry. */
    public void onNetError() {
        showDataEmpty("");
    }

    @Override
    public void showDataEmpty(String text) {
        onEmpty(text);
    }

    /** No data (showDataEmpty); subclasses may show their own empty state. */
    public void onEmpty(String text) {
        showNetworkError(text, null);
    }

    @Override
    public void setEmptyListener(View.OnClickListener listener) {
        showNetworkError("", listener);
    }

    @Override
    public void showNetworkError(String text, View.OnClickListener listener) {
        if (varyViewHelper != null) {
            varyViewHelper.showEmpty(text, listener);
        } else {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }


    @Override
    public void showCustomView(View view) {
        if (varyViewHelper != null) {
            varyViewHelper.showView(view);
        } else {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }

    @Override
    public void showRetry() {
        bindRetry();
    }

    /** Error view with retry (showRetry); subclasses set their retry action here. */
    public void bindRetry() {
        // Passes a null listener, so the error view has no action unless a subclass overrides
        // this.
        setErrorListener(null);
    }

    /** Shows the error view; a tap runs the retry listener. */
    protected void showErrorView(View.OnClickListener retryListener) {
        setErrorListener(retryListener);
    }

    protected void showErrorView() {
        // Goes through showRetry and so through bindRetry, so a subclass's retry action applies
        // here too.
        showRetry();
    }

    /** Shows the network error view; a tap runs the retry listener. */
    protected void showNetErrorView(View.OnClickListener retryListener) {
        showNetworkError("", retryListener);
    }

    @Override
    public void setErrorListener(View.OnClickListener listener) {
        if (varyViewHelper != null) {
            varyViewHelper.showError(listener);
        } else {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }


    @Override
    public void clearState() {
        if (varyViewHelper != null) {
            varyViewHelper.restore();
        } else {
            throw new IllegalArgumentException("未初始化mVaryViewHelperController");
        }
    }
}
