/*
 * Declares one image upload call taking an Android Context, a list of paths and a maximum
 * selection count.
 */
package app.presenter;

import android.content.Context;

import java.util.List;

public interface MediaUploadApi {

    void uploadImages(Context context, List<String> obtain, int maxSelectNum);

}
