// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMContactManager. No chat
// server can be had: each logged-in user's contacts are kept in memory; a friend request or an
// accepted invitation adds the user, deleting removes it. Calls fail while nobody is logged in.
// A friend request waits for its receiver like a server's offline message: it reaches the contact
// listener when the receiver logs in (or at once if the receiver is the current user).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.hyphenate.EMContactListener;

public class EMContactManager {
    private final EMClient client;
    private final Map<String, Set<String>> contactsByUser = new HashMap<String, Set<String>>();
    private final Map<String, List<String[]>> invitations = new HashMap<String, List<String[]>>();
    private volatile EMContactListener listener;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    private Set<String> contacts() {
        String user = client.getCurrentUser();
        if (user == null) {
            throw new IllegalStateException("not logged in to the chat server");
        }
        Set<String> set = contactsByUser.get(user);
        if (set == null) {
            set = new LinkedHashSet<String>();
            contactsByUser.put(user, set);
        }
        return set;
    }

    public synchronized void addContact(String toAddUsername, String reason) {
        contacts().add(toAddUsername);
        List<String[]> waiting = invitations.get(toAddUsername);
        if (waiting == null) {
            waiting = new ArrayList<String[]>();
            invitations.put(toAddUsername, waiting);
        }
        waiting.add(new String[]{client.getCurrentUser(), reason});
    }

    /** Both become each other's contacts. */
    public synchronized void acceptInvitation(String username) {
        contacts().add(username);
        Set<String> theirs = contactsByUser.get(username);
        if (theirs == null) {
            theirs = new LinkedHashSet<String>();
            contactsByUser.put(username, theirs);
        }
        theirs.add(client.getCurrentUser());
        if (listener != null) {
            listener.onContactAdded(username);
        }
    }

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }

    /** Hands the current user's waiting friend requests to the listener (at login). */
    synchronized void deliverInvitations() {
        List<String[]> waiting = invitations.remove(client.getCurrentUser());
        if (waiting != null && listener != null) {
            for (String[] invitation : waiting) {
                listener.onContactInvited(invitation[0], invitation[1]);
            }
        }
    }

    public synchronized void deleteContact(String username) {
        contacts().remove(username);
        if (listener != null) {
            listener.onContactDeleted(username);
        }
    }

    public synchronized List<String> getAllContactsFromServer() {
        return new ArrayList<String>(contacts());
    }
}
