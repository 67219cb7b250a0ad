// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMGroupManager. Groups live on
// the chat server, which can't be had, so the in-memory chat stand-in knows no group.
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    /** Returns null: no group is known without a chat server. */
    public EMGroup getGroup(String groupId) {
        return null;
    }

    /** Nothing to load without a chat server. */
    public void loadAllGroups() {
    }
}
