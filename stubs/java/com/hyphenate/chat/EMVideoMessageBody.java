// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMVideoMessageBody: a video
// message's local file, thumbnail and length in seconds.
package com.hyphenate.chat;

import android.os.Parcel;

public class EMVideoMessageBody extends EMMessageBody {
    private final String localUrl;
    private final String localThumb;
    private final int duration;

    EMVideoMessageBody(String localUrl, String localThumb, int duration) {
        this.localUrl = localUrl;
        this.localThumb = localThumb;
        this.duration = duration;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    void writeTo(Parcel dest) {
        dest.writeString(localUrl);
        dest.writeString(localThumb);
        dest.writeInt(duration);
    }
}
