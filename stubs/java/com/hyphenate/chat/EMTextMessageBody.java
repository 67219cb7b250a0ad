// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMTextMessageBody: a text message's content.
package com.hyphenate.chat;

import android.os.Parcel;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    void writeTo(Parcel dest) {
        dest.writeString(message);
    }
}
