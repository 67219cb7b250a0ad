package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * An entrance or exit animation played on a dialog's content view.
 */
public abstract class BaseAnimator {

    private static final long DURATION = 300;

    protected abstract Animator[] createAnimators(View view);

    /**
     * Plays the animation on the view; the listener, if any, hears its end.
     */
    public void playOn(View view, Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(createAnimators(view));
        set.setDuration(DURATION);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
