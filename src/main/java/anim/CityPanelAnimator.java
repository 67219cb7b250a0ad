package anim;

/**
 * Back to the city panel: the panel slides in from the left.
 */
public class CityPanelAnimator extends PanelAnimator {

    @Override
    protected float fromX(int width) {
        return -width;
    }

    @Override
    protected float toX(int width) {
        return 0;
    }
}
