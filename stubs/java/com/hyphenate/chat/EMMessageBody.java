// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMMessageBody: the content of
// a message of the in-memory chat stand-in.
package com.hyphenate.chat;

import android.os.Parcel;

public abstract class EMMessageBody {
    abstract void writeTo(Parcel dest);

    static EMMessageBody readFrom(EMMessage.Type type, Parcel in) {
        switch (type) {
            case TXT:
                return new EMTextMessageBody(in.readString());
            case CMD:
                return new EMCmdMessageBody(in.readString());
            case VIDEO:
                return new EMVideoMessageBody(in.readString(), in.readString(), in.readInt());
            case FILE:
                return new EMNormalFileMessageBody(in.readString(), in.readString());
            default:
                return null;
        }
    }
}
