// Stand-in for the Umeng share SDK's com.umeng.socialize.shareboard.SnsPlatform: a platform as a
// share board shows it.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public final SHARE_MEDIA mPlatform;

    public SnsPlatform(SHARE_MEDIA platform) {
        this.mPlatform = platform;
    }
}
