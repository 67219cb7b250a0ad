/*
 * Stores and reads friend invitations in one SQLite table through the shared DatabaseHelper. save
 * writes a row stamped with the current unread count, and getInviteMessages rebuilds the messages
 * in descending id order. getUnreadCount reads the count from the first row, and setUnreadCount
 * writes it to every row. Each method that touches the database is synchronized on the dao, so
 * calls through one instance never overlap.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.aw.citycommunity.chat.entity.InviteMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Friend invitations in DatabaseHelper's "new_friends_msgs" table. The unread count of new
 * invitations is kept in the rows' unreadMsgCount column (the same value on every row).
 */
public class InviteMessageDao {

    private static final String TABLE = "new_friends_msgs";

    private final DatabaseHelper dbHelper;

    public InviteMessageDao(Context context) {
        dbHelper = DatabaseHelper.getInstance(context);
    }

    /**
     * Saves a message and returns its row id (also set on the message).
     */
    public synchronized int save(InviteMessage message) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("username", message.getFrom());
        values.put("reason", message.getReason());
        values.put("time", String.valueOf(message.getTime()));
        // Status is stored as the enum's ordinal and read back by position, so reordering
        // InviteMesageStatus would change the meaning of stored rows.
        values.put("status", message.getStatus().ordinal());
        // Copies the shared count onto the new row so all rows keep the same value; the monitor is
        // reentrant, so this synchronized call from save doesn't block.
        values.put("unreadMsgCount", getUnreadCount());
        // SQLiteDatabase.insert returns -1 when the row can't be written, and that -1 then becomes
        // the message's id.
        int id = (int) db.insert(TABLE, null, values);
        message.setId(id);
        return id;
    }

    public synchronized void update(int id, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.update(TABLE, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * All invitations, newest first.
     */
    public synchronized List<InviteMessage> getInviteMessages() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<InviteMessage> messages = new ArrayList<>();
        Cursor cursor = db.rawQuery("select id, username, reason, time, status from " + TABLE + " order by id desc", null);
        try {
            while (cursor.moveToNext()) {
                InviteMessage message = new InviteMessage();
                message.setId(cursor.getInt(0));
                message.setFrom(cursor.getString(1));
                message.setReason(cursor.getString(2));
                String time = cursor.getString(3);
                // time is stored as text; a null column gives 0.
                message.setTime(time == null ? 0 : Long.parseLong(time));
                message.setStatus(InviteMessage.InviteMesageStatus.values()[cursor.getInt(4)]);
                messages.add(message);
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    public List<InviteMessage> getAll() {
        return getInviteMessages();
    }

    public synchronized void delete(String from) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Removes every invitation from that username, not just the newest one.
        db.delete(TABLE, "username = ?", new String[]{from});
    }

    public synchronized int getUnreadCount() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select unreadMsgCount from " + TABLE + " limit 1", null);
        try {
            // With an empty table the count is 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public synchronized void setUnreadCount(int count) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("unreadMsgCount", count);
        // A null where clause updates every row, which keeps the count equal across rows; on an
        // empty table nothing is stored, and the count reads back as 0.
        db.update(TABLE, values, null, null);
    }
}
