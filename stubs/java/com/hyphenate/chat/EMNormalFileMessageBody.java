// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMNormalFileMessageBody: a file
// message's local path and file name.
package com.hyphenate.chat;

import android.os.Parcel;

public class EMNormalFileMessageBody extends EMMessageBody {
    private final String localUrl;
    private final String fileName;

    EMNormalFileMessageBody(String localUrl, String fileName) {
        this.localUrl = localUrl;
        this.fileName = fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    void writeTo(Parcel dest) {
        dest.writeString(localUrl);
        dest.writeString(fileName);
    }
}
