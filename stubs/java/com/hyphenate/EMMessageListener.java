// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.EMMessageListener. The in-memory
// chat stand-in (EMChatManager) keeps these listeners; with no chat server no other user's
// message ever arrives, so they are not called.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);
}
