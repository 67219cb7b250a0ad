// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMChatManager. No chat server
// can be had: conversations live in memory, one set per logged-in user, and a sent message is
// stored in its conversation; a one-to-one message is also kept, received and unread, in the
// receiver's conversation with the sender, where the receiver finds it at the next login.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<String, Map<String, EMConversation>>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** The current user's conversations; none while nobody is logged in. */
    private Map<String, EMConversation> conversations() {
        String user = client.getCurrentUser();
        if (user == null) {
            return new LinkedHashMap<String, EMConversation>();
        }
        Map<String, EMConversation> map = conversationsByUser.get(user);
        if (map == null) {
            map = new LinkedHashMap<String, EMConversation>();
            conversationsByUser.put(user, map);
        }
        return map;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<String, EMConversation>(conversations());
    }

    /** Conversations are kept in memory, so they are already loaded. */
    public void loadAllConversations() {
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations().get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> map = conversations();
        EMConversation conversation = map.get(id);
        if (conversation == null && createIfNotExists && client.getCurrentUser() != null) {
            conversation = new EMConversation(id, type);
            map.put(id, conversation);
        }
        return conversation;
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations().remove(id) != null;
    }

    /** Stores the message in the conversation with its receiver; fails while nobody is logged in. */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat
                : message.getChatType() == EMMessage.ChatType.ChatRoom
                ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        EMConversation conversation = getConversation(message.getTo(), type, true);
        if (conversation == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(201, "not logged in");
            }
            return;
        }
        message.setFrom(client.getCurrentUser());
        conversation.appendMessage(message);
        message.setStatus(EMMessage.Status.SUCCESS);
        if (type == EMConversation.EMConversationType.Chat && !message.getTo().equals(message.getFrom())) {
            deliver(message.receivedCopy());
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private synchronized void deliver(EMMessage received) {
        Map<String, EMConversation> map = conversationsByUser.get(received.getTo());
        if (map == null) {
            map = new LinkedHashMap<String, EMConversation>();
            conversationsByUser.put(received.getTo(), map);
        }
        EMConversation conversation = map.get(received.getFrom());
        if (conversation == null) {
            conversation = new EMConversation(received.getFrom(), EMConversation.EMConversationType.Chat);
            map.put(received.getFrom(), conversation);
        }
        conversation.appendMessage(received);
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }
}
