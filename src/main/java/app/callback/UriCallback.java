/*
 * Callback that delivers an image Uri and also signals completion.
 */
package app.callback;

import android.net.Uri;

public interface UriCallback extends CompletionCallback {
    @Override
    void onComplete();
    void onUri(Uri imageUri);
}
