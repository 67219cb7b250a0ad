package animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Tucks the target half out of view at its right edge and fades it, so it stays out of the way
 * while the list moves.
 */
public class HideAnimator extends ViewAnimator {

    @Override
    protected Animator[] createAnimators(View target) {
        return new Animator[]{
                ObjectAnimator.ofFloat(target, "translationX", target.getTranslationX(), target.getWidth() / 2f),
                ObjectAnimator.ofFloat(target, "alpha", target.getAlpha(), 0.5f)
        };
    }
}
