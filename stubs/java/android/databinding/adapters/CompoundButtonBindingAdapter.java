// Stand-in for android.databinding.adapters.CompoundButtonBindingAdapter from the data binding
// adapters (com.android.databinding:adapters), which no registry serves.
package android.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    /** Checks or unchecks the button; no change (and no listener call) when it already matches. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
