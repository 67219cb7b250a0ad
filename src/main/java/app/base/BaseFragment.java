/*
 * Supplies the common lifecycle and screen-state plumbing for the app's fragments. Once the view
 * exists, onViewCreated runs the subclass's initViews, builds a StateViewManager over the view
 * returned by getContentView, then runs onPostInit and tells any ViewReadyListener. Lazy loading
 * needs two events, activity creation and the first visible hint, before onLazyLoad runs; later
 * visibility changes and resumes are reported through onVisible and onInvisible. The StateView
 * methods either show or dismiss a SpinnerHud or forward to the StateViewManager, and each
 * forwarding method throws if no manager was built. Helpers also tint the host activity's status
 * bar or make it translucent.
 */
package app.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.hud.SpinnerHud;
import com.aw.citycommunity.app.ChatApplication;
import statusbar.StatusBarTintHelper;
import kr.co.namee.permissiongen.PermissionGen;
import ui.placeholder.StateViewManager;
import ui.state.StateView;

public abstract class BaseFragment extends Fragment implements StateView {
    /**
     * Static, so one value is shared by every subclass; each onCreate overwrites it with the
     * simple name of the fragment created last.
     */
    protected static String className = null;
    /**
     * Set in onAttach and returned by the getContext override, so it stays null until the fragment
     * is attached.
     */
    protected Context context = null;
    /**
     * Built only when getContentView returns a view; every state method that forwards to it throws
     * IllegalArgumentException while it is null.
     */
    private StateViewManager varyViewHelper = null;
    /**
     * Created on the first showContent call and reused after that.
     */
    private SpinnerHud loadingDialog;
    /**
     * Lets onResume skip the first resume, which comes with the initial show rather than a return
     * to the screen.
     */
    private boolean firstResume = true;
    private boolean firstVisible = true;
    private boolean firstHidden = true;
    /**
     * Set by the first tryLazyLoad call and never cleared.
     */
    private boolean lazyReady;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getSerializable("user") != null) {

        }
        className = this.getClass().getSimpleName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the destroyed fragment to the application's leak watcher, obtained through the
        // host activity.
        ChatApplication.getLeakWatcher(getActivity()).watch(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: subclasses look up views in initViews and getContentView, so the state
        // manager is built after them, and onPostInit and the listener only see a fully set-up
        // fragment.
        initViews();
        initVaryViewHelper();
        onPostInit();
        if (listener != null) {
            listener.onViewReady();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One of the two calls tryLazyLoad needs; the other comes from the first visible hint.
        tryLazyLoad();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first true hint feeds tryLazyLoad instead of onVisible, and the first false hint
        // goes to onFirstInvisible instead of onInvisible. Example: hints false, true, false, true
        // call onFirstInvisible, tryLazyLoad, onInvisible, onVisible.
        if (isVisibleToUser) {
            if (firstVisible) {
                firstVisible = false;
                tryLazyLoad();
            } else {
                onVisible();
            }
        } else {
            if (firstHidden) {
                firstHidden = false;
                onFirstInvisible();
            } else {
                onInvisible();
            }
        }
    }

    protected void onInvisible() {}

    protected void onFirstInvisible() {}

    protected void onVisible() {}

    // Lazy loading runs on the second call: once the activity is created and the fragment is first visible
    private synchronized void tryLazyLoad() {
        // synchronized keeps the check and the set of lazyReady together. If either of the two
        // calls never happens, for example a fragment that never gets a visible hint, onLazyLoad
        // does not run.
        if (lazyReady) {
            onLazyLoad();
        } else {
            lazyReady = true;
        }
    }

    protected void onLazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes count as becoming visible only while the visible hint is true, so a
        // resumed fragment on an off-screen page gets no onVisible.
        if (firstResume) {
            firstResume = false;
        } else if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports onInvisible on pause only for a fragment whose hint says it is visible.
        if (getUserVisibleHint()) {
            onInvisible();
        }
    }

    private ViewReadyListener listener;

    public void setListener(ViewReadyListener listener1) {
        listener = listener1;
    }

    protected void onPostInit() {

    }


    protected void initVaryViewHelper() {
        // Subclasses that keep the default null content view get no state manager, so the
        // forwarding state methods throw for them.
        if (getContentView() != null) varyViewHelper = new StateViewManager(getContentView());
    }

    protected View getContentView() {
        return null;
    }

    protected abstract void initViews();

    protected <T extends View> T findView(int id) {
        // Unchecked cast to the caller's type; getView() is non-null only after onCreateView
        // returned a view, so call this from initViews or later.
        return (T) getView().findViewById(id);
    }

    @Override
    public void showContent() {
        // Shows the spinner dialog, creating it with the attached context on first use; a call
        // while it is already showing does nothing.
        if (loadingDialog == null) {
            loadingDialog = new SpinnerHud(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideAll() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        // Goes through showEmptyText to the state manager's showLoading with a null message.
        showEmptyText(null);
    }

    @Override
    public void showEmptyText(String message) {
        if (varyViewHelper == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        varyViewHelper.showLoading(message);
    }

    @Override
    public void restoreView() {
        // Chains through showLoading("") and showError to the manager's showDataEmpty with an
        // empty message and no listener; a subclass that overrides showLoading changes this path
        // too.
        showLoading("");
    }

    @Override
    public void showLoading(String message) {
        showError(message, null);
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        // Passes a null message, so the manager's showDataEmpty gets only the listener.
        showError(null, listener);
    }

    @Override
    public void showMessage(int code, String message, View.OnClickListener listener) {

        if (varyViewHelper == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        varyViewHelper.showMessage(code, message, listener);

    }

    @Override
    public void showError(String message, View.OnClickListener listener) {
        if (varyViewHelper == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        varyViewHelper.showDataEmpty(message, listener);
    }

    /**
     * Shows the message; a click on it runs the retry listener.
     */
    protected void showMessageRetry(String message, View.OnClickListener retryListener) {
        // Routes through showError to the manager's showDataEmpty.
        showError(message, retryListener);
    }

    protected void showMessageView(String message, View.OnClickListener retryListener) {
        showMessageRetry(message, retryListener);
    }

    /**
     * Shows the error view; a click on it runs the retry listener.
     */
    protected void showRetry(View.OnClickListener retryListener) {
        // Forwards to setErrorListener, which calls the manager's showError with this listener.
        setErrorListener(retryListener);
    }

    protected void showErrorView(View.OnClickListener retryListener) {
        showRetry(retryListener);
    }

    /**
     * Shows the content again.
     */
    protected void showContentView() {
        clearState();
    }

    @Override
    public void showCustom() {
        // Chains through showDataEmpty and showNetworkError to the manager's showEmpty with an
        // empty message and no listener.
        showDataEmpty("");
    }

    @Override
    public void showDataEmpty(String message) {
        showNetworkError(message, null);
    }

    @Override
    public void setEmptyListener(View.OnClickListener listener) {
        showNetworkError("", listener);
    }

    @Override
    public void showNetworkError(String message, View.OnClickListener listener) {
        if (varyViewHelper == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        varyViewHelper.showEmpty(message, listener);
    }

    @Override
    public void showCustomView(View customView) {
        if (varyViewHelper == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        varyViewHelper.showView(customView);
    }

    @Override
    public void showRetry() {
        // Shows the manager's error view with no click listener.
        setErrorListener(null);
    }

    @Override
    public void setErrorListener(View.OnClickListener listener) {
        if (varyViewHelper == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        varyViewHelper.showError(listener);
    }

    @Override
    public void clearState() {
        if (varyViewHelper == null) {
            throw new IllegalArgumentException("未初始化mVaryViewHelperController");
        }
        varyViewHelper.restore();
    }

    /**
     * 设置状态栏背景状态
     *
     * @param tintDrawable
     */
    protected void setStatusBarBackground(Drawable tintDrawable) {
        // Tinting needs API 19 or newer; on older versions nothing changes. A null drawable turns
        // tinting off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarTintHelper tintHelper = new StatusBarTintHelper(getActivity());
            if (tintDrawable != null) {
                tintHelper.setTintEnabled(true);
                tintHelper.setTintDrawable(tintDrawable);
            } else {
                tintHelper.setTintEnabled(false);
                tintHelper.setTintDrawable(null);
            }
        }
    }


    /**
     * 设置透明状态栏
     *
     * @param on
     */
    protected void setTranslucentStatus(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getActivity().getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                // OR sets the translucent-status bit and AND with its complement clears it,
                // leaving the other window flags as they were; setAttributes then pushes the
                // changed flags to the window.
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
    }

    public boolean isFirstVisible() {
        // Stays true until the first visible hint arrives.
        return firstVisible;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public interface ViewReadyListener {
        void onViewReady();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands permission results to PermissionGen, which dispatches them for this fragment.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
