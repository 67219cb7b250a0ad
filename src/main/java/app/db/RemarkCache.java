/*
 * Stores friend remarks locally, keyed by the pair of fromUserId and toUserId. The pair selects a
 * row for lookup, update of only the remark column, and deletion, while getRemarksFrom lists every
 * remark a user has made. Like NewUserCache, a version increase drops the whole database, and
 * database errors are printed and swallowed, so reads return null on failure.
 */
package app.db;

import android.content.Context;

import com.aw.citycommunity.chat.entity.RemarkEntity;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public class RemarkCache {
    public static final String DB_NAME = "FriendRemark";
    /**
     * Increasing this drops every stored remark on the next open.
     */
    public static final int DB_VERSION = 5;
    private DbUtils dbManager;

    public RemarkCache(Context aContext) {
        this.dbManager = DbUtils.create(aContext, DB_NAME, DB_VERSION, new DbUtils.DbUpgradeListener() {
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
     * Saves every entity in the list; the call adds no check for rows that already exist for the
     * same user pair.
     */
    public void saveRemarks(List<RemarkEntity> list) {
        try {
            this.dbManager.saveAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns all remarks written by this user, or null if the query fails.
     */
    public List<RemarkEntity> getRemarksFrom(String fromUserId) {
        List<RemarkEntity> list = null;
        try {
            list = this.dbManager.findAll(Selector.from(RemarkEntity.class).where("fromUserId", "=", fromUserId));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Matches on both ids, so a remark one user made for another is not found when the ids are
     * swapped.
     */
    public RemarkEntity getRemark(String fromUserId, String toUserId) {
        RemarkEntity remarkEntity= null;
        try {
            remarkEntity = this.dbManager.findFirst(Selector.from(RemarkEntity.class).where("fromUserId", "=", fromUserId).and("toUserId", "=", toUserId));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return remarkEntity;
    }


    /**
     * Only the remark column is written, on rows whose id pair equals the entity's; if no such row
     * exists nothing changes.
     */
    public void updateRemark(RemarkEntity remarkEntity) {
        try {
            this.dbManager.update(remarkEntity, WhereBuilder.b("fromUserId", "=", remarkEntity.getFromUserId()).and("toUserId", "=", remarkEntity.getToUserId()), "remark");
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every row for this id pair.
     */
    public void delete(String fromUserId, String toUserId) {
        try {
            this.dbManager.delete(RemarkEntity.class, WhereBuilder.b("fromUserId", "=", fromUserId).and("toUserId", "=", toUserId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed save is only printed, so the caller is not told.
     */
    public void saveRemark(RemarkEntity remarkEntity) {
        try{
            this.dbManager.save(remarkEntity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
