// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMClient. No chat server can be
// had, so this is a small in-memory IM: login accepts the account and makes it the current user,
// logout ends the session; the managers keep conversations, contacts and listeners in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** The stand-in has no account server: any non-empty user name logs in (password unchecked). */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.length() == 0) {
            callback.onError(101, "invalid user name");
            return;
        }
        currentUser = username;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
        contactManager.deliverInvitations();
    }

    /**
     * The connection drops, as the chat server or the network would make it: 2 for a lost network,
     * 206 when the account logs in on another device (a conflict), 207 when it is removed.
     */
    public void disconnect(int errorCode) {
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(errorCode);
        }
    }

    /** Ends the session; the user's conversations stay in memory for the next login. */
    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }
}
