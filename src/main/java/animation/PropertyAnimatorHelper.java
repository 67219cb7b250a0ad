/*
 * Wraps one ObjectAnimator that is fixed when the object is built: either empty from the public
 * constructor and then filled with setTarget, setPropertyName and setFloatValues, or complete from
 * ofFloat or animate. Every setter and the inherited start, cancel and listener methods act on
 * that same animator.
 */
package animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;

/**
 * Animates one float property of a target object (ObjectAnimator underneath).
 */
public class PropertyAnimatorHelper extends AnimatorWrapper {
    private final ObjectAnimator animator;

    public PropertyAnimatorHelper() {
        this.animator = new ObjectAnimator();
    }

    /**
     * Private, so a helper around a ready ObjectAnimator can only be made through ofFloat.
     */
    private PropertyAnimatorHelper(ObjectAnimator animator) {
        this.animator = animator;
    }

    public static PropertyAnimatorHelper ofFloat(Object target, String propertyName, float... values) {
        return new PropertyAnimatorHelper(ObjectAnimator.ofFloat(target, propertyName, values));
    }

    /** Same as ofFloat. */
    public static PropertyAnimatorHelper animate(Object target, String propertyName, float[] values) {
        return ofFloat(target, propertyName, values);
    }

    @Override
    protected Animator getAnimator() {
        return animator;
    }

    /**
     * Overridden only to narrow the return type, so chained calls keep the PropertyAnimatorHelper
     * setters in reach.
     */
    @Override
    public PropertyAnimatorHelper setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void setPropertyName(String propertyName) {
        animator.setPropertyName(propertyName);
    }

    public void setTarget(Object target) {
        animator.setTarget(target);
    }

    public void setFloatValues(float... values) {
        animator.setFloatValues(values);
    }
}
