package listener;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Toolbar menu listener that drops a repeated click on the same item within 500 ms, then hands
 * the click to {@link #onMenuItemSelected}. The hook also goes by the other names subclasses
 * override: onSafeMenuItemClick, onMenuItemClicked, onItemClicked.
 */
public abstract class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;

    private long lastClickTime;
    private int lastItemId;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        long now = System.currentTimeMillis();
        if (item.getItemId() == lastItemId && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastItemId = item.getItemId();
        lastClickTime = now;
        return onMenuItemSelected(item);
    }

    protected boolean onMenuItemSelected(MenuItem item) {
        return onSafeMenuItemClick(item);
    }

    protected boolean onSafeMenuItemClick(MenuItem item) {
        return onMenuItemClicked(item);
    }

    protected boolean onMenuItemClicked(MenuItem item) {
        return onItemClicked(item);
    }

    protected boolean onItemClicked(MenuItem item) {
        return false;
    }
}
