package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The local friend list in DatabaseHelper's "uers" table (nick, avatar, username).
 */
public class FriendCache {

    private final DatabaseHelper dbHelper;

    public FriendCache(Context context) {
        dbHelper = DatabaseHelper.getInstance(context);
    }

    public synchronized void deleteFriend(String username) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("uers", "username = ?", new String[]{username});
    }
}
