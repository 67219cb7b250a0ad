/*
 * Callback that delivers a decoded Bitmap and also signals completion.
 */
package app.callback;

import android.graphics.Bitmap;

public interface ImageCallback extends CompletionCallback {
    @Override
    void onComplete();
    void onImage(Bitmap image);
}
