// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMConversation: the messages
// exchanged with one user, group or chat room, held in memory by the chat stand-in.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String id;
    private final EMConversationType type;
    /**
     * Messages are kept only in this list, in the order they were appended, and are gone when the
     * process ends; the Hyphenate SDK stores conversation messages in its local database.
     */
    private final List<EMMessage> messages = new ArrayList<EMMessage>();

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type == null ? EMConversationType.Chat : type;
    }

    public String getUserName() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    public synchronized void removeMessage(String msgId) {
        for (Iterator<EMMessage> it = messages.iterator(); it.hasNext(); ) {
            if (it.next().getMsgId().equals(msgId)) {
                it.remove();
            }
        }
    }

    synchronized void appendMessage(EMMessage message) {
        messages.add(message);
    }
}
