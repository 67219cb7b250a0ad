package anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Swaps the two search panels of SelectAddressActivity by sliding one view horizontally.
 * prepare picks the view, start runs the slide and reports to the listener.
 */
public abstract class PanelAnimator {

    private static final long DURATION = 300;

    private View target;
    private Animator.AnimatorListener listener;

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        this.listener = listener;
    }

    public void prepare(View target) {
        this.target = target;
    }

    public void start() {
        int width = target.getWidth() > 0 ? target.getWidth() : target.getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", fromX(width), toX(width));
        animator.setDuration(DURATION);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    protected abstract float fromX(int width);

    protected abstract float toX(int width);
}
