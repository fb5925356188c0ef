/**
 * Stand-in for xUtils 2 DbUtils (not served): the app's local SQLite database, backed by
 * android.database.sqlite. Entities are mapped by db.table.Table; a table is created on the first
 * write of its class. When the stored version differs from the requested one (and the file is not
 * new), the DbUpgradeListener is called; then the version is stored.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.table.Table;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

    private static final Map<String, DbUtils> DAO_MAP = new HashMap<String, DbUtils>();

    private final SQLiteDatabase database;

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /** Opens (or creates) dbName in the app's database folder. */
    public static DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener dbUpgradeListener) {
        return create(context.getDatabasePath(dbName).getParentFile(), dbName, dbVersion, dbUpgradeListener);
    }

    /** Opens (or creates) dbName in the folder dbDir. */
    public static DbUtils create(Context context, String dbDir, String dbName, int dbVersion, DbUpgradeListener dbUpgradeListener) {
        return create(new File(dbDir), dbName, dbVersion, dbUpgradeListener);
    }

    /**
     * Instances are cached by the file's absolute path, so one name in two folders gives two
     * databases; xUtils 2 caches by the database name alone.
     */
    private static synchronized DbUtils create(File dir, String dbName, int dbVersion, DbUpgradeListener dbUpgradeListener) {
        File dbFile = new File(dir, dbName);
        String key = dbFile.getAbsolutePath();
        DbUtils dao = DAO_MAP.get(key);
        if (dao == null) {
            dir.mkdirs();
            dao = new DbUtils(SQLiteDatabase.openOrCreateDatabase(dbFile, null));
            DAO_MAP.put(key, dao);
        }
        int oldVersion = dao.database.getVersion();
        if (oldVersion != dbVersion) {
            // With no listener the tables are kept and only the version changes, unlike xUtils 2,
            // which drops every table when no listener is set.
            if (oldVersion != 0 && dbUpgradeListener != null) {
                dbUpgradeListener.onUpgrade(dao, oldVersion, dbVersion);
            }
            dao.database.setVersion(dbVersion);
        }
        return dao;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // ---------- write ----------

    /** Inserts the entity; an auto-increment id left null/0 is assigned and written back. */
    public void save(Object entity) throws DbException {
        // The id is written back to the entity here, whereas in xUtils 2 only saveBindingId does
        // that and save leaves the entity's id unchanged.
        Table table = Table.get(this, entity.getClass());
        createTableIfNotExist(table);
        insert(table, entity, false);
    }

    /** Inserts when the entity has no id yet, else replaces the row with that id. */
    public void saveOrUpdate(Object entity) throws DbException {
        Table table = Table.get(this, entity.getClass());
        createTableIfNotExist(table);
        insert(table, entity, hasId(table, entity));
    }

    public void saveAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                save(entity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Writes every column of the entity to the row with its id. */
    public void update(Object entity) throws DbException {
        Table table = Table.get(this, entity.getClass());
        createTableIfNotExist(table);
        ContentValues values = toContentValues(table, entity, false);
        try {
            database.update(quote(table.tableName), values, quote(table.id.getName()) + "=?",
                    new String[]{idArg(table, entity)});
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void delete(Object entity) throws DbException {
        Table table = Table.get(this, entity.getClass());
        if (!tableIsExist(entity.getClass())) {
            return;
        }
        try {
            database.delete(quote(table.tableName), quote(table.id.getName()) + "=?",
                    new String[]{idArg(table, entity)});
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void deleteAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                delete(entity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Deletes every row of the class's table. */
    public void deleteAll(Class<?> entityType) throws DbException {
        Table table = Table.get(this, entityType);
        if (!tableIsExist(entityType)) {
            return;
        }
        try {
            database.delete(quote(table.tableName), null, null);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void dropTable(Class<?> entityType) throws DbException {
        execNonQuery("DROP TABLE IF EXISTS " + quote(Table.get(this, entityType).tableName));
    }

    // ---------- read ----------

    /** All rows of the class's table; empty when the table does not exist yet. */
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    /**
     * A table that does not exist gives an empty list here; xUtils 2's findAll returns null in
     * that case.
     */
    public <T> List<T> findAll(Selector selector) throws DbException {
        return query(selector, null);
    }

    /** First matching row, or null. */
    public <T> T findFirst(Selector selector) throws DbException {
        List<T> list = query(selector, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> query(Selector selector, String limit) throws DbException {
        List<T> result = new ArrayList<T>();
        Class<?> entityType = selector.getEntityType();
        Table table = Table.get(this, entityType);
        if (!tableIsExist(entityType)) {
            return result;
        }
        String where = selector.getWhere();
        Cursor cursor = null;
        try {
            cursor = database.query(quote(table.tableName), null, where.isEmpty() ? null : where,
                    selector.getWhereArgs(), null, null, null, limit);
            while (cursor.moveToNext()) {
                result.add((T) fromCursor(table, entityType, cursor));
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

    // ---------- table / raw SQL ----------

    public boolean tableIsExist(Class<?> entityType) throws DbException {
        Table table = Table.get(this, entityType);
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                    new String[]{table.tableName});
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void execNonQuery(String sql) throws DbException {
        try {
            database.execSQL(sql);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public Cursor execQuery(String sql) throws DbException {
        try {
            return database.rawQuery(sql, null);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private void createTableIfNotExist(Table table) throws DbException {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        sql.append(quote(table.tableName)).append(" (").append(quote(table.id.getName()));
        sql.append(table.isAutoIncrementId() ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " TEXT PRIMARY KEY");
        for (Field field : table.columns) {
            sql.append(", ").append(quote(field.getName())).append(' ').append(Table.sqlType(field.getType()));
        }
        sql.append(')');
        execNonQuery(sql.toString());
    }

    // ---------- mapping ----------

    private void insert(Table table, Object entity, boolean replace) throws DbException {
        boolean bindId = table.isAutoIncrementId() && !hasId(table, entity);
        ContentValues values = toContentValues(table, entity, !bindId);
        try {
            long rowId = database.insertWithOnConflict(quote(table.tableName), null, values,
                    replace ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_ABORT);
            if (rowId == -1) {
                throw new DbException("insert into " + table.tableName + " failed");
            }
            if (bindId) {
                Class<?> idType = table.id.getType();
                table.id.set(entity, (idType == int.class || idType == Integer.class) ? (Object) (int) rowId : (Object) rowId);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private boolean hasId(Table table, Object entity) throws DbException {
        Object id = get(table.id, entity);
        if (id instanceof Number) {
            return ((Number) id).longValue() != 0;
        }
        return id != null;
    }

    private String idArg(Table table, Object entity) throws DbException {
        Object id = get(table.id, entity);
        if (id == null) {
            throw new DbException("id of " + entity.getClass().getName() + " is null");
        }
        return Selector.toArg(id);
    }

    private ContentValues toContentValues(Table table, Object entity, boolean withId) throws DbException {
        ContentValues values = new ContentValues();
        if (withId) {
            put(values, table.id.getName(), get(table.id, entity));
        }
        for (Field field : table.columns) {
            put(values, field.getName(), get(field, entity));
        }
        return values;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Date) {
            values.put(key, ((Date) value).getTime());
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof byte[]) {
            values.put(key, (byte[]) value);
        } else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            values.put(key, ((Number) value).longValue());
        } else if (value instanceof Double || value instanceof Float) {
            values.put(key, ((Number) value).doubleValue());
        } else {
            values.put(key, value.toString());
        }
    }

    private static Object get(Field field, Object entity) throws DbException {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private static Object fromCursor(Table table, Class<?> entityType, Cursor cursor) throws DbException {
        try {
            Constructor<?> constructor = entityType.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object entity = constructor.newInstance();
            setField(entity, table.id, cursor);
            for (Field field : table.columns) {
                setField(entity, field, cursor);
            }
            return entity;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Reads the column named after the field; a column missing from the table leaves the field as it is. */
    private static void setField(Object entity, Field field, Cursor cursor) throws IllegalAccessException {
        int index = cursor.getColumnIndex(field.getName());
        if (index < 0) {
            return;
        }
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(entity, null);
            }
            return;
        }
        if (type == String.class) {
            field.set(entity, cursor.getString(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(entity, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(entity, cursor.getLong(index));
        } else if (type == short.class || type == Short.class) {
            field.set(entity, cursor.getShort(index));
        } else if (type == byte.class || type == Byte.class) {
            field.set(entity, (byte) cursor.getInt(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(entity, cursor.getInt(index) != 0);
        } else if (type == double.class || type == Double.class) {
            field.set(entity, cursor.getDouble(index));
        } else if (type == float.class || type == Float.class) {
            field.set(entity, cursor.getFloat(index));
        } else if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            if (!s.isEmpty()) {
                field.set(entity, s.charAt(0));
            }
        } else if (type == byte[].class) {
            field.set(entity, cursor.getBlob(index));
        } else if (type == java.sql.Date.class) {
            field.set(entity, new java.sql.Date(cursor.getLong(index)));
        } else if (Date.class.isAssignableFrom(type)) {
            field.set(entity, new Date(cursor.getLong(index)));
        }
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
