package com.aw.citycommunity.widget.floatingactionmenu.animation;

import android.view.View;

/**
 * How the items of a circle menu fly out of the menu's centre and back: they move from the
 * centre to their place while growing and fading in, and the reverse when the menu closes.
 */
public class SubActionAnimation {
    public static final int DURATION = 300;

    /**
     * @param dx horizontal distance from the item's place back to the menu centre
     * @param dy vertical distance from the item's place back to the menu centre
     */
    public void animateOpen(View item, float dx, float dy) {
        item.setTranslationX(dx);
        item.setTranslationY(dy);
        item.setScaleX(0f);
        item.setScaleY(0f);
        item.setAlpha(0f);
        item.animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(DURATION).setListener(null).start();
    }

    /**
     * Runs endAction once the item is back in the centre.
     */
    public void animateClose(View item, float dx, float dy, Runnable endAction) {
        item.animate().translationX(dx).translationY(dy).scaleX(0f).scaleY(0f).alpha(0f)
                .setDuration(DURATION).withEndAction(endAction).start();
    }
}
