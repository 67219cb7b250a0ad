/*
 * Keeps UserInfo records in a local xUtils database, with the user id and phone stored encrypted
 * through DesCipher. saveUserInfo encrypts the object returned by SerializeUtil.deepCopy rather
 * than the argument, and writes it on a SaveItemThread without waiting; if that copy throws or is
 * null, nothing is saved. getUserInfo encrypts the given id to match the stored column, then
 * decrypts both fields of the first matching row, returning null for an empty id, no match or a
 * DbException.
 */
package app.db2;

import android.content.Context;
import android.text.TextUtils;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import com.lidroid.xutils.DbUtils;
import app.util.DesCipher;
import app.util.SerializeUtil;

public class UserInfoDbUtil {
    private DbUtils db;
    public static final int DB_VERSION = 1;
    public static final String DB_NAME = "UserInfoDbUtil";

    public UserInfoDbUtil(Context context) {
        db = DbUtils.create(context, DB_NAME, DB_VERSION, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                // Any version increase drops the whole database, so saved users are lost on
                // upgrade.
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

    public void saveUserInfo(UserInfo userInfo) {
        UserInfo item = null;
        try {
            item = SerializeUtil.deepCopy(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (item != null) {
            DesCipher desCipher = new DesCipher("CIPHER_KEY_PLACEHOLDER");
            item.setUserId(desCipher.encrypt(item.getUserId()));
            item.setPhone(desCipher.encrypt(item.getPhone()));
            new SaveItemThread<>(db, item).start();
        }
    }

    public UserInfo getUserInfo(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        DesCipher desCipher = new DesCipher("CIPHER_KEY_PLACEHOLDER");
        UserInfo first = null;
        try {
            // The lookup can only match if encrypt returns the same text for the same id every
            // time.
            first = db.findFirst(Selector.from(UserInfo.class).where("userId", "=", desCipher.encrypt(userId)));
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (first != null) {
            first.setUserId(desCipher.decrypt(first.getUserId()));
            first.setPhone(desCipher.decrypt(first.getPhone()));
        }
        return first;
    }
}
