// Stand-in for android.databinding.adapters.ListenerUtil from the data binding adapters
// (com.android.databinding:adapters), which no registry serves. Remembers the last listener a
// binding adapter put on a view under a key, so the next call can take the old one off.
package android.databinding.adapters;

import android.util.SparseArray;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class ListenerUtil {
    private static final Map<View, SparseArray<Object>> LISTENERS = new WeakHashMap<View, SparseArray<Object>>();

    /** Stores listener under listenerResourceId for view and returns the one stored before. */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        synchronized (LISTENERS) {
            SparseArray<Object> tracked = LISTENERS.get(view);
            if (tracked == null) {
                tracked = new SparseArray<Object>();
                LISTENERS.put(view, tracked);
            }
            T old = (T) tracked.get(listenerResourceId);
            if (listener == null) {
                tracked.remove(listenerResourceId);
            } else {
                tracked.put(listenerResourceId, listener);
            }
            return old;
        }
    }
}
