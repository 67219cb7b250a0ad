/*
 * Adapts one ValueAnimator running from 0 to 1, built in the constructor and reused by every start
 * call, to the AnimationDriver interface. It is its own start, end, cancel and update listener and
 * forwards those events to an AnimationListener.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.view.animation.Interpolator;

@TargetApi(14)
public class ValueAnimationDriver implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener,AnimationDriver {
    private ValueAnimator animator;
    private AnimationListener listener;
    private boolean canceled;
    private static final int DEFAULT_DURATION = 150;

    public ValueAnimationDriver(Interpolator interpolator) {
        this.listener = new AnimationListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onUpdate(float fraction) {

            }

            @Override
            public void onEnd() {

            }
        };
        animator = ValueAnimator.ofFloat(0.0f,1.0f);
        animator.addListener(this);
        animator.addUpdateListener(this);
        animator.setInterpolator(interpolator);
    }

    @Override
    public void start(long duration) {
        // Negative durations fall back to 150 ms.
        if(duration >= 0L) {
            animator.setDuration(duration);
        } else {
            animator.setDuration(DEFAULT_DURATION);
        }
        animator.start();
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        // isStarted stays true during a start delay, so the driver counts as running from the
        // start call on.
        return animator.isStarted();
    }

    @Override
    public void setListener(AnimationListener listener) {
        if(listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.onStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancel reaches the listener once: onAnimationCancel has already reported the end, and
        // the animator then calls onAnimationEnd as well.
        if(!canceled) {
            listener.onEnd();
        }
        // Cleared after every end so the next run reports its end normally.
        canceled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
        listener.onEnd();
    }
    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        listener.onUpdate(animation.getAnimatedFraction());
    }
}
