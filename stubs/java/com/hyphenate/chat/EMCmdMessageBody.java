// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMCmdMessageBody: the action of a command message.
package com.hyphenate.chat;

import android.os.Parcel;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    void writeTo(Parcel dest) {
        dest.writeString(action);
    }
}
