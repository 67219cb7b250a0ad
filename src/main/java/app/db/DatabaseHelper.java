/*
 * Keeps one shared SQLite helper whose file name comes from the current username when the instance
 * is first built. A different username only takes effect after closeDatabase clears the instance.
 * onCreate builds the full current schema, while onUpgrade brings older files forward one step at
 * a time.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.keys.PushHelper;

/**
 * 数据库帮助类，用来保存好友列表
 */
public class DatabaseHelper extends SQLiteOpenHelper {

  /**
   * Raising this runs onUpgrade on existing files, so each new step there must match the matching
   * change to the create statements.
   */
  private static final int DATABASE_VERSION = 6;

  private static DatabaseHelper instance;

  private static final String createUsersTable = "CREATE TABLE uers (nick TEXT, avatar TEXT, username TEXT PRIMARY KEY);";

  private static final String createNewFriendsMsgsTable = "CREATE TABLE new_friends_msgs (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, groupid TEXT, groupname TEXT, reason TEXT, status INTEGER, isInviteFromMe INTEGER, unreadMsgCount INTEGER, time TEXT, groupinviter TEXT); ";

  private static final String createRobotsTable = "CREATE TABLE robots (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT);";

  private static final String createPrefTable = "CREATE TABLE pref (disabled_groups TEXT, disabled_ids TEXT);";

  public static DatabaseHelper getInstance(Context ctx) {
    if (instance == null) {
      instance = new DatabaseHelper(ctx.getApplicationContext());
    }

    return instance;
  }

  private DatabaseHelper(Context context) {
    super(context, getDbFileName(), null, DATABASE_VERSION);
  }

  private static String getDbFileName() {
    return PushHelper.getInstance().getCurrentUsername() + "_demo.db";
  }
  
  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL(createUsersTable);
    db.execSQL(createNewFriendsMsgsTable);
    db.execSQL(createPrefTable);
    db.execSQL(createRobotsTable);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    
    // Each check looks only at oldVersion, so a version-1 file runs every step in order. It gains
    // avatar, then pref and robots are created, then the two friend-message columns are added.
    if (oldVersion < 2) {
      String sql = "ALTER TABLE uers ADD COLUMN avatar TEXT ;";
      db.execSQL(sql);
    }

    if (oldVersion < 3) {
        db.execSQL(createPrefTable);
    }
    
    if (oldVersion < 4) {
        db.execSQL(createRobotsTable);
    }
    
    if (oldVersion < 5) {
    	String sql = "ALTER TABLE new_friends_msgs ADD COLUMN unreadMsgCount INTEGER ;";
    	db.execSQL(sql);
    }
    
    if (oldVersion < 6) {	
    	String sql1 = "ALTER TABLE new_friends_msgs ADD COLUMN groupinviter TEXT;";
    	db.execSQL(sql1);
    }
  }

    /**
     * 关闭数据库
     */
    public void closeDatabase() {

        if (instance != null){
            try {
                SQLiteDatabase db = instance.getWritableDatabase();
                db.close();
            }catch (Exception e){
                e.printStackTrace();
            }
            // Clearing the instance makes the next getInstance build a new helper that reads the
            // current username for its file name.
            instance = null;
        }
    }

}
