/*
 * Keeps a small SQLite table of sync ids keyed by an id, a user id and a type, reached through a
 * process-wide singleton. Callers must call init with a Context before reading or writing. Until
 * then db is null, so the lookup returns an empty string and the update does nothing. The inner
 * helper creates the table on first open. updateSyncIDByType relies on the table's three-column
 * primary key to overwrite rows rather than duplicate them.
 */
package com.bellelin.basdk.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BASyncIDDB {
    public static final String DB_TABLE_NAME = "syncID";
    public static final String DB_COL_SSID = "SSID";
    public static final String DB_COL_SYNC_ID = "syncID";
    public static final String DB_COL_USER_ID = "userID";
    public static final String DB_COL_TYPE = "type";
    /**
     * The projection passed to every query; it is an instance field, not a static one.
     */
    public final String[] columns = new String[]{DB_COL_SSID, DB_COL_SYNC_ID, DB_COL_USER_ID, DB_COL_TYPE};
    public static final String DB_NAME = "im5_sync_id.db";
    public static final int DB_VERSION = 1;
    private static BASyncIDDB instance;
    /**
     * Named values for the type column; the column itself stores whatever int is passed.
     */
    public static final int COL_TYPE_ORG = 1;
    public static final int COL_TYPE_USER = 2;

    private SyncIDDB syncIDDB;
    private SQLiteDatabase db;
    private Context context;

    private BASyncIDDB() {
    }

    public static BASyncIDDB getInstance() {
        if (instance == null) {
            instance = new BASyncIDDB();
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context so the singleton does not hold on to a shorter-lived
        // context passed in. getWritableDatabase opens or creates the file and runs onCreate the
        // first time.
        this.context = context.getApplicationContext();
        syncIDDB = new SyncIDDB(this.context);
        db = syncIDDB.getWritableDatabase();
    }

    /**
     * 执行查询操作，根据id 和 同步id 类型确定唯一性，同步id和id 为一对多，查询是需要携带类型
     *
     * @param ssid 组织id 和 用户id 通用
     * @param type 同步id的类型，组织id
     * @return 返回同步id
     */
    public String getSyncIDByType(String ssid, String userId, int type) {
        if (null == db) {
            return "";
        }
        // Selection arguments are strings, so type is passed as text; for example type 2 becomes
        // "2" and is compared against the INTEGER column.
        String[] selectionArgs = new String[]{ssid, userId, "" + type};
        Cursor cursor = db.query(DB_TABLE_NAME, columns, "SSID=? and userID=? and type=?", selectionArgs, null, null, null);
        if (cursor == null) {
            return "";
        }
        // No matching row yields an empty string, the same result as an unopened database, so
        // callers cannot tell the two cases apart.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return "";
        }
        // The primary key allows at most one matching row, so only the first row is read.
        String syncID = cursor.getString(cursor.getColumnIndex(DB_COL_SYNC_ID));
        cursor.close();
        return syncID;
    }

    /**
     * 获取到最新的同步id后更新
     *
     * @param ssid   组织id 和 用户id 通用
     * @param userId 更新时是人员 id,唯一
     * @param type   同步id的类型，组织id
     * @param syncID 同步id
     */
    public void updateSyncIDByType(String ssid, String userId, int type, String syncID) {
        if (null == db) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(DB_COL_SYNC_ID, syncID);
        contentValues.put(DB_COL_SSID, ssid);
        contentValues.put(DB_COL_USER_ID, userId);
        contentValues.put(DB_COL_TYPE, type);
        // replace removes any row with the same SSID, type and userID before inserting. Calling it
        // twice with syncID "5" and then "9" therefore leaves one row holding "9".
        db.replace(DB_TABLE_NAME, null, contentValues);
    }


    private class SyncIDDB extends SQLiteOpenHelper {

        public SyncIDDB(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            StringBuilder str = new StringBuilder();
            str.append("CREATE TABLE IF NOT EXISTS ").append(DB_TABLE_NAME).append("(");
            str.append(DB_COL_SSID).append(" TEXT,");
            str.append(DB_COL_USER_ID).append(" TEXT,");
            str.append(DB_COL_TYPE).append(" INTEGER,");
            str.append(DB_COL_SYNC_ID).append(" TEXT,");
            // This composite key over SSID, type and userID is what lets one id own several sync
            // ids, one per user and type.
            str.append("primary key(").append(DB_COL_SSID).append(",").append(DB_COL_TYPE).append(",").append(DB_COL_USER_ID).append(")");
            str.append(")");
            db.execSQL(str.toString());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
        }
    }
}
