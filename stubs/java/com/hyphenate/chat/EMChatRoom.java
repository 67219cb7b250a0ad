// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMChatRoom: a chat room's name.
package com.hyphenate.chat;

public class EMChatRoom {
    private final String name;

    EMChatRoom(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
