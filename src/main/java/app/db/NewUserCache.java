/*
 * Keeps a local xUtils database of UserEntity rows looked up by userId. Raising DB_VERSION drops
 * the whole database on the next open, so the cache is rebuilt from scratch. Database errors are
 * printed and swallowed, so a failed read returns null.
 */
package app.db;

import android.content.Context;

import com.aw.citycommunity.entity.UserEntity;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import com.lidroid.xutils.DbUtils;

public class NewUserCache {
    public static final String DB_NAME = "NewUser";
    /**
     * Raising this number wipes every cached user at the next open.
     */
    public static final int DB_VERSION = 3;
    private DbUtils dbManager;

    public NewUserCache(Context context) {
        this.dbManager = DbUtils.create(context, DB_NAME, DB_VERSION, new DbUtils.DbUpgradeListener() {
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                if (newVersion > oldVersion) {
                    try {
                        db.dropDb();
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns the first row with this userId, or null when none matches or the query fails.
     */
    public UserEntity getUser(String userId) {
        UserEntity userEntity = null;
        try {
            userEntity = this.dbManager.findFirst(Selector.from(UserEntity.class).where("userId", "=", userId));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return userEntity;
    }

    /**
     * A failed save is only printed, so callers cannot tell whether the user was stored.
     */
    public void saveUser(UserEntity userEntity) {
        try {
            this.dbManager.save(userEntity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


}
