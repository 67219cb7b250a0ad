/*
 * Provides three animators for a dialog's entrance: scale X and Y go from 0.8 to 1, and alpha goes
 * from 0 to 1.
 */
package showanim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import animation.BaseAnimator;

/**
 * Dialog entrance: grows from 80% and fades in.
 */
public class ShowAnimator extends BaseAnimator {

    @Override
    protected Animator[] createAnimators(View view) {
        // The property names must match View's setScaleX, setScaleY and setAlpha, which
        // ObjectAnimator calls by name.
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        };
    }
}
