/*
 * Adds a view of the status bar's height to the top of the activity's decor view, so the status
 * bar area takes its colour from that view. The view starts hidden; setStatusBarTintEnabled shows
 * or hides it, setStatusBarTintDrawable sets its background, and the shorter-named methods
 * delegate to these.
 */
package statusbar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the status bar of a translucent-status window: a view of the status bar's height is laid
 * over the top of the window's decor view and shows the tint drawable.
 */
public class StatusBarTintHelper {

    private final View tintView;

    public StatusBarTintHelper(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        // The view stays hidden until setStatusBarTintEnabled(true), and while GONE it takes no
        // layout space.
        tintView.setVisibility(View.GONE);
        // Added as the decor view's last child, it draws over the window content at the top edge.
        decorView.addView(tintView);
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the platform's status_bar_height dimension by name; when it is missing, the id
        // is 0 and the tint view gets height 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintEnabled(boolean enabled) {
        setStatusBarTintEnabled(enabled);
    }

    @SuppressWarnings("deprecation")
    public void setStatusBarTintDrawable(Drawable drawable) {
        tintView.setBackgroundDrawable(drawable);
    }

    public void setTintDrawable(Drawable drawable) {
        setStatusBarTintDrawable(drawable);
    }
}
