package chatutil;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Message text as a Spannable for a TextView (emoji are plain Unicode characters here, so the
 * text is shown as it is).
 */
public class SpannableUtils {

    public static Spannable getSpannableText(Context context, String text) {
        return new SpannableString(text == null ? "" : text);
    }
}
