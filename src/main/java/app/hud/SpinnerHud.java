/*
 * Progress dialog whose indicator is a 40 dp square SpinView running at speed 1; setSpinSpeed
 * changes the rate later.
 */
package app.hud;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.view.SpinView;

public class SpinnerHud extends ProgressHud {

    private SpinView spinView;

    private static final float DEFAULT_SPEED = 1.0F;

    public SpinnerHud(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        // Runs inside the ProgressHud constructor, so spinView must get no field initializer, or
        // it would be reset to null once super returns.
        spinView = new SpinView(getContext());
        spinView.setAnimationSpeed(DEFAULT_SPEED);

        int width = DensityUtil2.dp2px(getContext(), 40.0F);
        int height = DensityUtil2.dp2px(getContext(), 40.0F);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        spinView.setLayoutParams(layoutParams);

        return spinView;
    }

    /**
     * 设置动画速率
     * @param speed
     *            The speed of the animation.
     */
    public void setSpinSpeed(int speed) {
        spinView.setAnimationSpeed(speed);
    }
}
