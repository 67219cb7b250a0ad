// Stand-in for the Umeng share SDK's com.umeng.socialize.bean.SHARE_MEDIA: the share and sign-in platforms.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE;

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this);
    }
}
