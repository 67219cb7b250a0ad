package listener;

import android.view.View;

/**
 * Click listener that drops a repeated click on the same view within 500 ms (a double tap), then
 * hands the click to {@link #onSafeClick(View)}.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;

    private long lastClickTime;
    private int lastViewId = View.NO_ID;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (v.getId() == lastViewId && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastViewId = v.getId();
        lastClickTime = now;
        onSafeClick(v);
    }

    protected abstract void onSafeClick(View v);
}
