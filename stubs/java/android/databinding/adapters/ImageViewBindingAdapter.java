// Stand-in for android.databinding.adapters.ImageViewBindingAdapter from the data binding
// adapters (com.android.databinding:adapters), which no registry serves.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
