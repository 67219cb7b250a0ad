package anim;

/**
 * Leaves the city panel: the panel slides out to the left.
 */
public class CityPanelAnimator extends PanelAnimator {

    @Override
    protected float fromX(int width) {
        return 0;
    }

    @Override
    protected float toX(int width) {
        return -width;
    }
}
