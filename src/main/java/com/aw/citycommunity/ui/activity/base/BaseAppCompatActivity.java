/*
 * Base activity for the title, search and web screens in this package. onCreate applies the
 * opening transition, passes intent extras to handleIntentExtras, registers the instance with
 * ActivityStack and builds a network callback; finish undoes the stack entry, hides the keyboard
 * and applies the closing transition. Each setContentView builds a StateViewManager over the view
 * returned by getVaryTargetView, and the StateView methods forward to it, throwing
 * IllegalArgumentException when no target view was given. A touch filter hides the keyboard when a
 * press lands outside the focused EditText, and subclasses adjust behaviour by overriding hooks
 * that default to false, null or doing nothing.
 */
package com.aw.citycommunity.ui.activity.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.zenriren.util.net.NetworkUtil;

import app.activity.ActivityStack;
import app.activity.NetworkCallback;
import app.hud.SpinnerHud;
import ui.placeholder.StateViewManager;
import ui.state.StateView;
import statusbar.StatusBarTintHelper;
import app.util.HandlerUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAppCompatActivity extends AppCompatActivity implements StateView {

    /**
     * Set to this instance in onCreate and returned by getContext, so getContext yields null
     * before onCreate runs.
     */
    protected Context context = null;
    /**
     * Built by initVaryViewHelper only when getVaryTargetView returns a view; every state method
     * below throws IllegalArgumentException while it is null.
     */
    private StateViewManager varyViewHelper = null;

    /**
     * Static, so all instances share it; it holds the simple class name of whichever subclass
     * instance ran onCreate last.
     */
    protected static String activityName = null;
    /**
     * Filled lazily by the keyboard helpers below and may be null until one of them has run.
     */
    protected InputMethodManager inputMethodManager;
    //加载进度 Dialog
    private SpinnerHud loadingDialog;
    /**
     * Built in onCreate; each callback runs NetworkCallback's own handling first and then the
     * matching subclass hook, onNetworkChanged or onNetworkDisconnected.
     */
    protected NetworkCallback netChangeListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the entrance animation is set for this activity; it does
        // nothing unless isTransitionEnabled returns true.
        applyTransitionAnim();

        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getSerializable("user") != null) {
        }
        // Extras reach handleIntentExtras only when the intent carries some, so the hook never
        // receives a null bundle.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            handleIntentExtras(extras);
        }
        context = this;
        activityName = this.getClass().getSimpleName();
        // Paired with removeActivity in finish.
        ActivityStack.getInstance().addActivity(this);

        netChangeListener = new NetworkCallback() {
            @Override
            public void onNetworkChanged(NetworkUtil.NetType networkType) {
                super.onNetworkChanged(networkType);
                BaseAppCompatActivity.this.onNetworkChanged(networkType);
            }

            @Override
            public void onNetworkUnavailable() {
                super.onNetworkUnavailable();
                BaseAppCompatActivity.this.onNetworkDisconnected();
            }
        };
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the framework teardown, the destroyed instance is handed to the application's leak
        // watcher.
        ChatApplication.getLeakWatcher(this).watch(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Removal happens here rather than in onDestroy, so it takes place only when finish is
        // called.
        ActivityStack.getInstance().removeActivity(this);
        hideSoftInputIfShown();

        // overridePendingTransition has to follow finish to affect the exit animation, which is
        // why the transition is applied last.
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        if (isTransitionEnabled()) {
            // Each mode picks a matching in/out animation pair. With the defaults (false, null)
            // the switch is never reached. Switching on a null mode throws NullPointerException,
            // so a subclass that enables transitions must also return a mode; BaseTitleActivity
            // returns RIGHT.
            switch (getTransitionMode()) {
                case LEFT:
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    break;
                case RIGHT:
                    overridePendingTransition(R.anim.right_in, R.anim.right_out);
                    break;
                case TOP:
                    overridePendingTransition(R.anim.top_in, R.anim.top_out);
                    break;
                case BOTTOM:
                    overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
                    break;
                case SCALE:
                    overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
                    break;
                case FADE:
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                case FADE_AND_SCALE:
                    overridePendingTransition(R.anim.fade_and_scale_in, R.anim.fade_and_scale_out);
                    break;
            }
        }
    }

    protected boolean isTransitionEnabled() {
        return false;
    }

    protected TransitionMode getTransitionMode() {
        return null;
    }

    /**
     * Called from netChangeListener with the new network type; it does nothing by default.
     */
    protected void onNetworkChanged(NetworkUtil.NetType type) {

    }

    protected void onNetworkDisconnected() {
    }

    @Override
    public void setContentView(int layoutResId) {
        // The helper is rebuilt after the layout is inflated so getVaryTargetView can find a view
        // inside it. BaseTitleActivity and SearchTitleActivity rebuild it again after adding their
        // content views.
        super.setContentView(layoutResId);
        initVaryViewHelper();
    }

    /**
     * 处理 Intent 中传递的数据。
     */
    protected void handleIntentExtras(Bundle extras) {
    }

    /**
     * Each call replaces the manager with a new one over the current target view. When
     * getVaryTargetView returns null, any earlier manager is kept.
     */
    protected void initVaryViewHelper() {
        if (getVaryTargetView() != null)
            varyViewHelper = new StateViewManager(getVaryTargetView());
    }

    /**
     * 软键盘不是隐藏状态且有焦点时，隐藏软键盘
     */
    protected void hideSoftInputIfShown() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // softInputMode also carries adjust flags, so this equality holds only when the whole mode
        // is exactly SOFT_INPUT_STATE_HIDDEN. Without a focused view there is no window token to
        // pass.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The default null means no state views are built; RefreshActivity returns its root view.
     */
    protected View getVaryTargetView() {
        return null;
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showLoading(String msg) {
        // Forwards to showError with no listener, so the message ends up in
        // StateViewManager.showDataEmpty.
        showError(msg, null);
    }

    @Override
    public void showContent() {
        // The spinner dialog is created on first use and then reused; repeated calls while it is
        // up do nothing.
        if (loadingDialog == null) {
            loadingDialog = new SpinnerHud(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideAll() {
        // Only the spinner is dismissed; the StateViewManager views stay as they are.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        // Goes through showEmptyText(null), which calls StateViewManager.showLoading.
        showEmptyText(null);
    }

    @Override
    public void showEmptyText(String msg) {
        if (varyViewHelper != null)
            this.varyViewHelper.showLoading(msg);
        else throw new IllegalArgumentException("You must return a right target view for loading");
    }

    @Override
    public void restoreView() {
        // Passes an empty message down the chain showLoading, showError,
        // StateViewManager.showDataEmpty. Because showLoading is virtual, a subclass override such
        // as the one in RefreshActivity also changes this path.
        showLoading("");
    }

    /**
     * 设置重新加载监听
     */
    @Override
    public void setRetryListener(View.OnClickListener listener) {
        // Shows the showDataEmpty state with a null message and the given listener, rather than
        // only storing the listener.
        showError(null, listener);
    }

    /**
     * 显示错误信息,并且设置监听
     */
    @Override
    public void showError(String msg, View.OnClickListener listener) {
        if (varyViewHelper != null)
            this.varyViewHelper.showDataEmpty(msg, listener);
        else throw new IllegalArgumentException("You must return a right target view for loading");
    }

    @Override
    public void showMessage(int resId, String text, View.OnClickListener clickListener) {
        if (varyViewHelper != null)
            this.varyViewHelper.showMessage(resId, text, clickListener);
        else throw new IllegalArgumentException("You must return a right target view for loading");
    }

    @Override
    public void showCustom() {
        // The call chain is showDataEmpty(""), then showNetworkError("", null), then
        // StateViewManager.showEmpty.
        showDataEmpty("");
    }

    @Override
    public void setEmptyListener(View.OnClickListener listener) {
        // Shows the showEmpty state with an empty message and the listener attached.
        showNetworkError("", listener);
    }

    /**
     * 显示错误提示信息
     */
    @Override
    public void showDataEmpty(String msg) {
        showNetworkError(msg, null);
    }

    /**
     * 显示错误提示信息,并设置监听(便捷方法)
     */
    @Override
    public void showNetworkError(String msg, View.OnClickListener listener) {
        if (varyViewHelper != null)
            this.varyViewHelper.showEmpty(msg, listener);
        else throw new IllegalArgumentException("You must return a right target view for loading");
    }

    /**
     * 显示自定义视图
     */
    @Override
    public void showCustomView(View view) {
        if (varyViewHelper != null)
            this.varyViewHelper.showView(view);
        else throw new IllegalArgumentException("You must return a right target view for loading");
    }

    @Override
    public void showRetry() {
        // Shows StateViewManager.showError with no click listener.
        setErrorListener(null);
    }

    @Override
    public void setErrorListener(View.OnClickListener listener) {
        if (varyViewHelper != null)
            this.varyViewHelper.showError(listener);
        else throw new IllegalArgumentException("You must return a right target view for loading");
    }

    @Override
    public void clearState() {
        // Returns the target view to its normal content; like the other state methods, it throws
        // when no manager was built.
        if (varyViewHelper != null)
            this.varyViewHelper.restore();
        else throw new IllegalArgumentException("\u672a\u521d\u59cb\u5316mVaryViewHelperController");
    }

    /**
     * 页面切换过渡动画类型
     */
    public enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE, FADE_AND_SCALE
    }

    /**
     * On KitKat and later, a new helper is made on every call: a non-null drawable turns tinting
     * on with that drawable, and null turns tinting off. Earlier versions are left unchanged.
     */
    protected void setStatusBarBackground(Drawable drawable) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            StatusBarTintHelper tintManager = new StatusBarTintHelper(this);
            if (drawable != null) {
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintDrawable(drawable);
            } else {
                tintManager.setStatusBarTintEnabled(false);
                tintManager.setStatusBarTintDrawable(null);
            }
        }
    }

    protected void setTranslucentStatus(boolean on) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Sets or clears only the translucent-status bit and writes the params back, keeping
            // every other window flag.
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
    }

    public void toggleSoftInputDelayed() {
        // Passes 250L and the task to HandlerUtil.postDelayed. toggleSoftInput shows the keyboard
        // when it is hidden and hides it when it is shown, so two quick calls cancel out.
        HandlerUtil.postDelayed(250L, new Runnable() {
            @Override
            public void run() {
                inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput() {
        // Does nothing when no view has focus, since the hide call needs that view's window token.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
        inputMethodManager.hideSoftInputFromWindow(
                getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public Resources getResources() {
        // Every call resets the shared Resources object to a default Configuration, so settings
        // such as the system font scale are replaced by defaults (font scale 1) for every later
        // lookup.
        final Resources resources = super.getResources();
        final Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 触摸输入框以外区域时，隐藏软键盘 默认开启
     */

    protected boolean isTouchOutsideHideEnabled() {
        return true;
    }

    /**
     * Views whose on-screen area must not trigger keyboard hiding. The list is package-visible, so
     * classes in this package can add to it.
     */
    List<View> ignoredViews = new ArrayList<>();

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a press (ACTION_DOWN) while an attached EditText holds focus is examined. The event
        // is always dispatched normally afterwards, so hiding the keyboard never consumes the
        // touch.
        if ((isTouchOutsideHideEnabled()) && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null &&
                    getCurrentFocus().getWindowToken() != null
                    && getCurrentFocus() instanceof EditText) {

                Rect r = new Rect();
                // 点在忽略的视图内时不隐藏软键盘
                if (ignoredViews != null) {
                    for (View view : ignoredViews) {
                        // The touch coordinates are compared with each view's global visible
                        // rectangle; a hit in any ignored view skips hiding.
                        view.getGlobalVisibleRect(r);
                        if (r.contains((int) event.getX(), (int) event.getY())) {
                            return super.dispatchTouchEvent(event);
                        }
                    }
                }

                // Example: the focused field is visible at (0,100)-(720,200). A press at (300,500)
                // lies outside, so the keyboard is hidden; a press at (300,150) lies inside and
                // keeps it.
                getCurrentFocus().getGlobalVisibleRect(r);
                if (!r.contains((int) event.getX(), (int) event.getY())) {
                    if (inputMethodManager == null)
                        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public Context getContext() {
        // Returns the field set in onCreate.
        return this.context;
    }
}
