/*
 * Adds contact keys to the inherited common ones: identifiers for fixed list entries,
 * account-removed and conflict markers, a message type key, and action names for group and contact
 * changes.
 */
package app.keys;

public class ContactKeys extends CommonKeys {

    public static final String ITEM_NEW_FRIENDS = "item_new_friends";
    public static final String ITEM_GROUPS = "item_groups";
    public static final String ITEM_CHATROOM = "item_chatroom";
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ITEM_ROBOTS = "item_robots";

    public static final String MSG_TYPE = "msgtype";
    public static final String ACTION_GROUP_CHANGED = "action_group_changed";
    public static final String ACTION_CONTACT_CHANGED = "action_contact_changed";

}
