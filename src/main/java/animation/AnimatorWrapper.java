/*
 * Gives the animation helpers one surface over a platform Animator that each subclass supplies
 * through getAnimator(). Duration, start, cancel and the running check pass straight to that
 * animator, and addListener adapts the platform callbacks so listeners receive this wrapper
 * instead of the raw Animator.
 */
package animation;

import android.animation.Animator;

/**
 * Wraps a platform Animator and reports its events, with itself as the source, to
 * AnimatorWrapper.Listener.
 */
public abstract class AnimatorWrapper {

    public interface Listener {
        void onAnimationStart(AnimatorWrapper animator);

        void onAnimationEnd(AnimatorWrapper animator);

        void onAnimationCancel(AnimatorWrapper animator);

        void onAnimationRepeat(AnimatorWrapper animator);
    }

    /**
     * Every other method here reaches the animation only through this call, so they all act on one
     * animation only when it returns the same object each time, as both shown subclasses do with a
     * final field.
     */
    protected abstract Animator getAnimator();

    public AnimatorWrapper setDuration(long duration) {
        getAnimator().setDuration(duration);
        return this;
    }

    /**
     * Each call registers a new platform listener, so adding the same listener twice makes it hear
     * every event twice.
     */
    public void addListener(final Listener listener) {
        getAnimator().addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(AnimatorWrapper.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(AnimatorWrapper.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(AnimatorWrapper.this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat(AnimatorWrapper.this);
            }
        });
    }

    public void start() {
        getAnimator().start();
    }

    public void cancel() {
        getAnimator().cancel();
    }

    public boolean isRunning() {
        return getAnimator().isRunning();
    }
}
