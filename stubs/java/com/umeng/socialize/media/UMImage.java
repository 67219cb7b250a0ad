// Stand-in for the Umeng share SDK's com.umeng.socialize.media.UMImage: an image to share, here a
// drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final int resourceId;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }
}
