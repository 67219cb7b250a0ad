package basedialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import animation.BaseAnimator;

/**
 * Base of the app's dialogs. A subclass gives its content view (onCreateView, also called
 * createContentView or createView), may look its views up in onViewCreated, and fills them before
 * each show (setUiBeforeShow, also called beforeShow or bindData). The dialog takes a share of the
 * screen width and can be shown at a gravity with an offset.
 */
public abstract class AbstractDialog<T extends AbstractDialog<T>> extends Dialog {

    protected Context context;
    private View contentView;
    private float widthScale = 1f;
    private int gravity = Gravity.CENTER;
    private int offsetX;
    private int offsetY;
    private BaseAnimator showAnim;
    private BaseAnimator dismissAnim;
    private boolean dismissing;

    public AbstractDialog(Context context) {
        this(context, true);
    }

    /**
     * @param cancelOnTouchOutside whether a touch outside the dialog closes it
     */
    public AbstractDialog(Context context, boolean cancelOnTouchOutside) {
        super(context);
        this.context = context;
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        onViewCreated(contentView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforeShow();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = widthScale >= 1f ? ViewGroup.LayoutParams.MATCH_PARENT
                    : (int) (context.getResources().getDisplayMetrics().widthPixels * widthScale);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = gravity;
            params.x = offsetX;
            params.y = offsetY;
            window.setAttributes(params);
        }
        dismissing = false;
        if (showAnim != null) {
            showAnim.playOn(getContentView(), null);
        }
    }

    /**
     * With an exit animation, the dialog closes when it ends.
     */
    @Override
    public void dismiss() {
        if (dismissAnim == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        dismissAnim.playOn(getContentView(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AbstractDialog.super.dismiss();
            }
        });
    }

    /** Entrance animation played at each show; null for none. */
    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimator animator) {
        this.showAnim = animator;
        return (T) this;
    }

    /** Exit animation; null closes at once. */
    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimator animator) {
        this.dismissAnim = animator;
        return (T) this;
    }

    /**
     * The content view, created on first use.
     */
    public View getContentView() {
        if (contentView == null) {
            contentView = onCreateView();
        }
        return contentView;
    }

    public View onCreateView() {
        return createContentView();
    }

    public View createContentView() {
        return createView();
    }

    public View createView() {
        return null;
    }

    public void onViewCreated(View view) {
    }

    public void setUiBeforeShow() {
        beforeShow();
    }

    public void beforeShow() {
        bindData();
    }

    public void bindData() {
    }

    /**
     * Width as a share of the screen width (0.9 = 90%).
     */
    @SuppressWarnings("unchecked")
    public T widthScale(float scale) {
        this.widthScale = scale;
        return (T) this;
    }

    public T setWidthScale(float scale) {
        return widthScale(scale);
    }

    public T setWidthRatio(float scale) {
        return widthScale(scale);
    }

    /**
     * Shows the dialog at the gravity, moved by the offsets.
     */
    public void showAt(int gravity, int x, int y) {
        this.gravity = gravity;
        this.offsetX = x;
        this.offsetY = y;
        show();
    }

    public void showAtGravity(int gravity, int x, int y) {
        showAt(gravity, x, y);
    }

    public void showDialog(int gravity, int x, int y) {
        showAt(gravity, x, y);
    }
}
