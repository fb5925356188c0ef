/** Stand-in for xUtils 2 Selector (not served): a SELECT on an entity's table; values are bound as SQL parameters. */
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Selector {

    private final Class<?> entityType;
    private final StringBuilder where = new StringBuilder();
    private final List<String> whereArgs = new ArrayList<String>();

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        where.setLength(0);
        whereArgs.clear();
        appendCondition(null, columnName, op, value);
        return this;
    }

    public Selector and(String columnName, String op, Object value) {
        appendCondition("AND", columnName, op, value);
        return this;
    }

    /** A null value compares with IS NULL / IS NOT NULL, as "= ?" never matches NULL. */
    private void appendCondition(String conj, String columnName, String op, Object value) {
        if (where.length() > 0 && conj != null) {
            where.append(' ').append(conj).append(' ');
        }
        where.append('"').append(columnName).append('"');
        if (value == null) {
            where.append("=".equals(op) ? " IS NULL" : " IS NOT NULL");
            return;
        }
        where.append(' ').append(op).append(" ?");
        whereArgs.add(toArg(value));
    }

    /** Converts a value the way DbUtils stores it: Date as milliseconds, boolean as 1/0. */
    public static String toArg(Object value) {
        if (value instanceof Date) {
            return String.valueOf(((Date) value).getTime());
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        return value.toString();
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** WHERE clause without the keyword, or "" when there is no condition. */
    public String getWhere() {
        return where.toString();
    }

    public String[] getWhereArgs() {
        return whereArgs.toArray(new String[0]);
    }
}
