/**
 * Stand-in for xUtils 2 db.table.Table (not served): how DbUtils stores an entity class. The table
 * is named after the class ('.' replaced by '_'); every non-static, non-transient field of the class
 * and its superclasses whose type SQLite can hold is a column (a subclass field hides a superclass
 * field of the same name); the field named "id" or "_id" is the
 * primary key (auto-incremented when it is an int/long type).
 */
package com.lidroid.xutils.db.table;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Table {

    private static final Map<Class<?>, Table> TABLE_MAP = new HashMap<Class<?>, Table>();

    public final String tableName;
    /** Primary key field, or null if the class has none. */
    public final Field id;
    /** Every other column field. */
    public final List<Field> columns = new ArrayList<Field>();

    private Table(Class<?> entityType) {
        this.tableName = entityType.getName().replace('.', '_');
        Field idField = null;
        Set<String> names = new HashSet<String>();
        for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // a field hidden by a subclass field of the same name is not a second column
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || sqlType(field.getType()) == null
                        || !names.add(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                if (idField == null && ("id".equals(field.getName()) || "_id".equals(field.getName()))) {
                    idField = field;
                } else {
                    columns.add(field);
                }
            }
        }
        this.id = idField;
    }

    public static synchronized Table get(DbUtils db, Class<?> entityType) throws DbException {
        Table table = TABLE_MAP.get(entityType);
        if (table == null) {
            table = new Table(entityType);
            if (table.id == null) {
                throw new DbException("no id field (\"id\" or \"_id\") in " + entityType.getName());
            }
            TABLE_MAP.put(entityType, table);
        }
        return table;
    }

    /** True when the id is a number that SQLite assigns on insert. */
    public boolean isAutoIncrementId() {
        Class<?> type = id.getType();
        return type == int.class || type == Integer.class || type == long.class || type == Long.class;
    }

    /** SQLite column type for a field type, or null when the type is not stored. */
    public static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || Date.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return null;
    }
}
