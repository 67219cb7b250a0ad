// Stand-in for android.databinding.adapters.ViewBindingAdapter from the data binding adapters
// (com.android.databinding:adapters), which no registry serves: the background drawable binding
// the item bindings use for their status buttons.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
