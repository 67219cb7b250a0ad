package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view animation run on the target set last: each start() builds the subclass's animators for
 * that view and plays them together for the set duration.
 */
public abstract class ViewAnimator {

    private final List<Animator.AnimatorListener> listeners = new ArrayList<>();
    private long duration = 300;
    private View target;

    public ViewAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator setTarget(View target) {
        this.target = target;
        return this;
    }

    public void addListener(Animator.AnimatorListener listener) {
        listeners.add(listener);
    }

    public void start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(createAnimators(target));
        set.setDuration(duration);
        for (Animator.AnimatorListener listener : listeners) {
            set.addListener(listener);
        }
        set.start();
    }

    protected abstract Animator[] createAnimators(View target);
}
