/*
 * Implements every AnimatorWrapper.Listener callback with an empty body, so a subclass overrides
 * only the animation events it needs.
 */
package ui.adapter;

import animation.AnimatorWrapper;

public class EmptyListener implements AnimatorWrapper.Listener {
    @Override
    public void onAnimationStart(AnimatorWrapper animator) {

    }

    @Override
    public void onAnimationEnd(AnimatorWrapper animator) {

    }

    @Override
    public void onAnimationCancel(AnimatorWrapper animator) {

    }

    @Override
    public void onAnimationRepeat(AnimatorWrapper animator) {

    }
}
