/*
 * Wraps one ValueAnimator created with the object: callers set int values and a duration, add
 * update listeners and start. On each frame the listener receives this wrapper and reads the
 * current value through getAnimatedValue.
 */
package animation;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * Animates a value (ValueAnimator underneath) and reports each frame to UpdateListener.
 */
public class ValueAnimatorHelper extends AnimatorWrapper {

    public interface UpdateListener {
        void onAnimationUpdate(ValueAnimatorHelper animator);
    }

    private final ValueAnimator animator = new ValueAnimator();

    @Override
    protected Animator getAnimator() {
        return animator;
    }

    /**
     * Narrows the return type so chained calls stay on this class.
     */
    @Override
    public ValueAnimatorHelper setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void setIntValues(int... values) {
        animator.setIntValues(values);
    }

    /**
     * After setIntValues this is the current Integer for the frame.
     */
    public Object getAnimatedValue() {
        return animator.getAnimatedValue();
    }

    public void addUpdateListener(final UpdateListener listener) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.onAnimationUpdate(ValueAnimatorHelper.this);
            }
        });
    }
}
