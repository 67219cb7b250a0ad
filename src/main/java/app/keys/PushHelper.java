package app.keys;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.content.LocalBroadcastManager;

import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.entity.InviteMessage;
import com.aw.citycommunity.chat.entity.RobotUser;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMClient;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.db.DatabaseHelper;
import app.db.InviteMessageDao;

/**
 * The chat session of the logged-in user: register (after login) makes the user the current chat
 * user, whose name also names the local chat database; it keeps the ids of the user's friends and
 * the robot accounts stored in that database. From the first register on it listens to the chat
 * server: a friend request is stored as a BEINVITEED invite (one per user) and counted unread;
 * contact changes are broadcast as ACTION_CONTACT_CHANGED; a login elsewhere (206) or a removed
 * account (207) brings the main screen up with ACCOUNT_CONFLICT.
 */
public class PushHelper {

    private static PushHelper instance;

    private String currentUsername;
    private final Set<String> friendIds = Collections.synchronizedSet(new HashSet<String>());
    private Map<String, RobotUser> robotUsers;

    public static synchronized PushHelper getInstance() {
        if (instance == null) {
            instance = new PushHelper();
        }
        return instance;
    }

    /**
     * A new user's session: forgets the previous user's friends and robots.
     */
    public synchronized void register(String username) {
        if (currentUsername != null && !currentUsername.equals(username)) {
            DatabaseHelper.getInstance(ChatApplication.getInstance()).closeDatabase();
        }
        currentUsername = username;
        friendIds.clear();
        robotUsers = null;
        if (!listening) {
            listening = true;
            EMClient.getInstance().contactManager().setContactListener(contactListener);
            EMClient.getInstance().addConnectionListener(connectionListener);
        }
    }

    private boolean listening;

    private final EMContactListener contactListener = new EMContactListener() {
        @Override
        public void onContactInvited(String username, String reason) {
            InviteMessageDao dao = new InviteMessageDao(ChatApplication.getInstance());
            dao.delete(username);
            InviteMessage message = new InviteMessage();
            message.setFrom(username);
            message.setTime(System.currentTimeMillis());
            message.setReason(reason);
            message.setStatus(InviteMessage.InviteMesageStatus.BEINVITEED);
            dao.save(message);
            dao.setUnreadCount(dao.getUnreadCount() + 1);
            contactChanged();
        }

        @Override
        public void onContactAdded(String username) {
            friendIds.add(username);
            contactChanged();
        }

        @Override
        public void onContactDeleted(String username) {
            friendIds.remove(username);
            contactChanged();
        }
    };

    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int errorCode) {
            if (errorCode == 206 || errorCode == 207) {
                Intent intent = new Intent(ChatApplication.getInstance(), IndexActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(ContactKeys.ACCOUNT_CONFLICT, true);
                ChatApplication.getInstance().startActivity(intent);
            }
        }
    };

    private void contactChanged() {
        LocalBroadcastManager.getInstance(ChatApplication.getInstance()).sendBroadcast(new Intent(ContactKeys.ACTION_CONTACT_CHANGED));
    }

    public synchronized String getCurrentUsername() {
        if (currentUsername == null) {
            currentUsername = EMClient.getInstance().getCurrentUser();
        }
        return currentUsername;
    }

    public Set<String> getFriendIds() {
        return friendIds;
    }

    /**
     * The robot accounts of the "robots" table, read once per session.
     */
    public synchronized Map<String, RobotUser> getRobotUsers() {
        if (robotUsers == null) {
            Map<String, RobotUser> users = new HashMap<>();
            SQLiteDatabase db = DatabaseHelper.getInstance(ChatApplication.getInstance()).getReadableDatabase();
            Cursor cursor = db.rawQuery("select username, nick, avatar from robots", null);
            try {
                while (cursor.moveToNext()) {
                    RobotUser user = new RobotUser(cursor.getString(0));
                    user.setNick(cursor.getString(1));
                    user.setAvatar(cursor.getString(2));
                    users.put(user.getUsername(), user);
                }
            } finally {
                cursor.close();
            }
            robotUsers = users;
        }
        return robotUsers;
    }
}
