// Stand-in for xUtils 2 (com.lidroid.xutils.db.sqlite.WhereBuilder): a WHERE clause of
// "column op ?" terms joined by AND; values stay bind parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * Each term adds the quoted column, the operator and ?, and keeps its value for getArgs. A null
 * value writes IS NULL for = and IS NOT NULL for any other operator.
 */
public class WhereBuilder {

    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        WhereBuilder builder = new WhereBuilder();
        builder.append(null, columnName, op, value);
        return builder;
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        append("AND", columnName, op, value);
        return this;
    }

    private void append(String conj, String columnName, String op, Object value) {
        if (sql.length() > 0) {
            sql.append(' ').append(conj).append(' ');
        }
        sql.append('"').append(columnName).append('"');
        if (value == null) {
            sql.append("=".equals(op) ? " IS NULL" : " IS NOT NULL");
        } else {
            sql.append(' ').append(op).append(" ?");
            args.add(value);
        }
    }

    /** The clause text, with ? for each value. */
    @Override
    public String toString() {
        return sql.toString();
    }

    /** The values of the ? placeholders, as SQLite bind strings. */
    public String[] getArgs() {
        String[] out = new String[args.size()];
        for (int i = 0; i < out.length; i++) {
            Object v = args.get(i);
            if (v instanceof Boolean) {
                out[i] = ((Boolean) v) ? "1" : "0";
            } else if (v instanceof java.util.Date) {
                out[i] = String.valueOf(((java.util.Date) v).getTime());
            } else {
                out[i] = String.valueOf(v);
            }
        }
        return out;
    }
}
