package animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Brings the target fully back into view: slides it back to its place and makes it opaque.
 */
public class ShowAnimator extends ViewAnimator {

    @Override
    protected Animator[] createAnimators(View target) {
        return new Animator[]{
                ObjectAnimator.ofFloat(target, "translationX", target.getTranslationX(), 0),
                ObjectAnimator.ofFloat(target, "alpha", target.getAlpha(), 1f)
        };
    }
}
