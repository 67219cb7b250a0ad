// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.EMContactListener: told by the
// in-memory chat stand-in (EMContactManager) of friend requests and contact changes.
package com.hyphenate;

public interface EMContactListener {
    /** A user asks to become the current user's friend; reason is the text sent with the request. */
    void onContactInvited(String username, String reason);

    void onContactAdded(String username);

    void onContactDeleted(String username);
}
