/*
 * Provides three animators for a dialog's exit: scale X and Y go from 1 to 0.8, and alpha goes
 * from 1 to 0.
 */
package dismissanim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import animation.BaseAnimator;

/**
 * Dialog exit: shrinks to 80% and fades out.
 */
public class DismissAnimator extends BaseAnimator {

    @Override
    protected Animator[] createAnimators(View view) {
        // The property names must match View's setScaleX, setScaleY and setAlpha, which
        // ObjectAnimator calls by name.
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        };
    }
}
