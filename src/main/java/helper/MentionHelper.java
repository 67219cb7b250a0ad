package helper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The group chats holding an unread message that mentions the user (@); the conversation list
 * marks them. Deleting a group conversation drops its entry.
 */
public class MentionHelper {

    private static MentionHelper instance;

    private final Set<String> mentionedGroups = Collections.synchronizedSet(new HashSet<String>());

    public static synchronized MentionHelper getInstance() {
        if (instance == null) {
            instance = new MentionHelper();
        }
        return instance;
    }

    public boolean hasMention(String groupId) {
        return mentionedGroups.contains(groupId);
    }

    public void removeGroupInfo(String groupId) {
        mentionedGroups.remove(groupId);
    }
}
