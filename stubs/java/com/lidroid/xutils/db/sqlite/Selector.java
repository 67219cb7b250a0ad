// Stand-in for xUtils 2 (com.lidroid.xutils.db.sqlite.Selector): which entity table to query and
// the WHERE clause; DbUtils.findFirst / findAll run it.
package com.lidroid.xutils.db.sqlite;

public class Selector {

    private final Class<?> entityType;
    private WhereBuilder whereBuilder;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        whereBuilder = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector and(String columnName, String op, Object value) {
        whereBuilder.and(columnName, op, value);
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The WHERE clause, or null for all rows. */
    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }
}
