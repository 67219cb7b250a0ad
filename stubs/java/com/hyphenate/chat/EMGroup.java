// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMGroup: a chat group's name.
package com.hyphenate.chat;

public class EMGroup {
    private final String groupName;

    EMGroup(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
