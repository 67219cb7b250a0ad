package app.keys;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.entity.RobotUser;
import com.hyphenate.chat.EMClient;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.db.DatabaseHelper;

/**
 * The chat session of the logged-in user: register (after login) makes the user the current chat
 * user, whose name also names the local chat database; it keeps the ids of the user's friends and
 * the robot accounts stored in that database.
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
