package listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener that drops a repeated click on the same position within 500 ms, then hands
 * the click to {@link #onItemClicked}; subclasses override that hook (or its other name,
 * {@link #onSafeItemClick}).
 */
public abstract class ItemClickListener implements AdapterView.OnItemClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;

    private long lastClickTime;
    private int lastPosition = -1;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = System.currentTimeMillis();
        if (position == lastPosition && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastPosition = position;
        lastClickTime = now;
        onItemClicked(parent, view, position, id);
    }

    protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        onSafeItemClick(parent, view, position, id);
    }

    protected void onSafeItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
