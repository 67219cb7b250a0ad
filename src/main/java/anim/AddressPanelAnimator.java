package anim;

/**
 * To the address panel: the city panel slides out to the left.
 */
public class AddressPanelAnimator extends PanelAnimator {

    @Override
    protected float fromX(int width) {
        return 0;
    }

    @Override
    protected float toX(int width) {
        return -width;
    }
}
