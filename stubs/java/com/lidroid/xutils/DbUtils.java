// Stand-in for xUtils 2 (com.lidroid.xutils.DbUtils): stores entities in Android's SQLite, one table
// per entity class (named after the class), one column per plain field (named after the field);
// a field "id" or "_id" is the primary key. Values always go in as bind parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * create keeps one instance per database name, reopening a closed one. When the stored version is
 * non-zero and differs, it calls the listener or, without one, drops every table, then saves the
 * new version. save, saveAll, findFirst, findAll, update and delete each call ensureTable first.
 * ensureTable builds CREATE TABLE from the reflected fields once per instance and keeps the name
 * in knownTables until dropDb clears it. Writes go through putValue into ContentValues. Reads make
 * each row with the no-argument constructor and fill fields by column name, so com.example.Note
 * gets table com_example_Note.
 */
public class DbUtils {

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();

    private final SQLiteDatabase database;
    private final Set<String> knownTables = new HashSet<>();

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static synchronized DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        DbUtils dao = INSTANCES.get(dbName);
        if (dao == null || !dao.database.isOpen()) {
            SQLiteDatabase db = context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            dao = new DbUtils(db);
            INSTANCES.put(dbName, dao);
        }
        int oldVersion = dao.database.getVersion();
        if (oldVersion != dbVersion) {
            if (oldVersion != 0) {
                if (listener != null) {
                    listener.onUpgrade(dao, oldVersion, dbVersion);
                } else {
                    try {
                        dao.dropDb();
                    } catch (DbException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            dao.database.setVersion(dbVersion);
        }
        return dao;
    }

    public void save(Object entity) throws DbException {
        ensureTable(entity.getClass());
        insert(entity);
    }

    public void saveAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                ensureTable(entity.getClass());
                insert(entity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> rows = query(selector, true);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public <T> List<T> findAll(Selector selector) throws DbException {
        return query(selector, false);
    }

    public void update(Object entity, WhereBuilder whereBuilder, String... updateColumnNames) throws DbException {
        Class<?> type = entity.getClass();
        ensureTable(type);
        ContentValues values = new ContentValues();
        List<String> only = updateColumnNames == null ? new ArrayList<String>() : Arrays.asList(updateColumnNames);
        for (Field field : columns(type)) {
            if (only.isEmpty() ? !isId(field) : only.contains(field.getName())) {
                putValue(values, field, entity);
            }
        }
        try {
            database.update(tableName(type), values, whereClause(whereBuilder), whereArgs(whereBuilder));
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        ensureTable(entityType);
        try {
            database.delete(tableName(entityType), whereClause(whereBuilder), whereArgs(whereBuilder));
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /** Drops every table of this database. */
    public void dropDb() throws DbException {
        List<String> tables = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT IN (?, ?)",
                    new String[]{"table", "sqlite_sequence", "android_metadata"});
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
            for (String table : tables) {
                database.execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        synchronized (knownTables) {
            knownTables.clear();
        }
    }

    // ---------------------------------------------------------------- internals

    private <T> List<T> query(Selector selector, boolean firstOnly) throws DbException {
        Class<?> type = selector.getEntityType();
        ensureTable(type);
        WhereBuilder where = selector.getWhereBuilder();
        List<T> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query(tableName(type), null, whereClause(where), whereArgs(where),
                    null, null, null, firstOnly ? "1" : null);
            List<Field> fields = columns(type);
            while (cursor.moveToNext()) {
                @SuppressWarnings("unchecked")
                T entity = (T) newInstance(type);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        readValue(cursor, index, field, entity);
                    }
                }
                result.add(entity);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    private void insert(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        ContentValues values = new ContentValues();
        Field autoId = null;
        for (Field field : columns(type)) {
            if (isAutoId(field)) {
                Object id = get(field, entity);
                if (id == null || ((Number) id).longValue() == 0) {
                    autoId = field;
                    continue;
                }
            }
            putValue(values, field, entity);
        }
        try {
            long rowId = database.insertOrThrow(tableName(type), null, values);
            if (autoId != null) {
                set(autoId, entity, autoId.getType() == int.class || autoId.getType() == Integer.class
                        ? (Object) (int) rowId : (Object) rowId);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private void ensureTable(Class<?> type) throws DbException {
        String table = tableName(type);
        synchronized (knownTables) {
            if (knownTables.contains(table)) {
                return;
            }
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table).append("\" (");
            boolean first = true;
            for (Field field : columns(type)) {
                if (!first) {
                    sql.append(", ");
                }
                first = false;
                sql.append('"').append(field.getName()).append("\" ").append(sqlType(field.getType()));
                if (isId(field)) {
                    sql.append(isAutoId(field) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
            }
            if (first) {
                throw new DbException("no storable fields in " + type.getName());
            }
            sql.append(')');
            try {
                database.execSQL(sql.toString());
            } catch (SQLException e) {
                throw new DbException(e);
            }
            knownTables.add(table);
        }
    }

    private static String tableName(Class<?> type) {
        return type.getName().replace('.', '_').replace('$', '_');
    }

    private static String whereClause(WhereBuilder where) {
        return where == null ? null : where.toString();
    }

    private static String[] whereArgs(WhereBuilder where) {
        return where == null ? null : where.getArgs();
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isId(Field field) {
        return "id".equals(field.getName()) || "_id".equals(field.getName());
    }

    private static boolean isAutoId(Field field) {
        Class<?> t = field.getType();
        return isId(field) && (t == int.class || t == Integer.class || t == long.class || t == Long.class);
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static void putValue(ContentValues values, Field field, Object entity) throws DbException {
        String name = field.getName();
        Object v = get(field, entity);
        if (v == null) {
            values.putNull(name);
        } else if (v instanceof String || v instanceof Character) {
            values.put(name, v.toString());
        } else if (v instanceof Boolean) {
            values.put(name, ((Boolean) v) ? 1 : 0);
        } else if (v instanceof Date) {
            values.put(name, ((Date) v).getTime());
        } else if (v instanceof Double || v instanceof Float) {
            values.put(name, ((Number) v).doubleValue());
        } else {
            values.put(name, ((Number) v).longValue());
        }
    }

    private static void readValue(Cursor cursor, int index, Field field, Object entity) throws DbException {
        Class<?> t = field.getType();
        if (cursor.isNull(index)) {
            if (!t.isPrimitive()) {
                set(field, entity, null);
            }
            return;
        }
        Object v;
        if (t == String.class) {
            v = cursor.getString(index);
        } else if (t == char.class || t == Character.class) {
            String s = cursor.getString(index);
            v = s.isEmpty() ? '\0' : s.charAt(0);
        } else if (t == int.class || t == Integer.class) {
            v = cursor.getInt(index);
        } else if (t == long.class || t == Long.class) {
            v = cursor.getLong(index);
        } else if (t == short.class || t == Short.class) {
            v = cursor.getShort(index);
        } else if (t == byte.class || t == Byte.class) {
            v = (byte) cursor.getInt(index);
        } else if (t == boolean.class || t == Boolean.class) {
            v = cursor.getInt(index) != 0;
        } else if (t == Date.class) {
            v = new Date(cursor.getLong(index));
        } else if (t == float.class || t == Float.class) {
            v = cursor.getFloat(index);
        } else {
            v = cursor.getDouble(index);
        }
        set(field, entity, v);
    }

    private static Object get(Field field, Object entity) throws DbException {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private static void set(Field field, Object entity, Object value) throws DbException {
        try {
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private static Object newInstance(Class<?> type) throws DbException {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new DbException(e);
        }
    }
}
