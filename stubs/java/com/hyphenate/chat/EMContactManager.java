// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMContactManager. No chat
// server can be had: each logged-in user's contacts are kept in memory; a friend request or an
// accepted invitation adds the user, deleting removes it. Calls fail while nobody is logged in.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMContactManager {
    private final EMClient client;
    private final Map<String, Set<String>> contactsByUser = new HashMap<String, Set<String>>();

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
    }

    public synchronized void acceptInvitation(String username) {
        contacts().add(username);
    }

    public synchronized void deleteContact(String username) {
        contacts().remove(username);
    }

    public synchronized List<String> getAllContactsFromServer() {
        return new ArrayList<String>(contacts());
    }
}
