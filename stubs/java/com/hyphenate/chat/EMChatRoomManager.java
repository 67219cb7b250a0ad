// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMChatRoomManager. Chat rooms
// live on the chat server, which can't be had, so no chat room is known.
package com.hyphenate.chat;

public class EMChatRoomManager {
    EMChatRoomManager() {
    }

    /** Returns null: no chat room is known without a chat server. */
    public EMChatRoom getChatRoom(String roomId) {
        return null;
    }
}
