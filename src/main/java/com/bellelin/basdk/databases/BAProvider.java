/*
 * Exposes a set of SQLite tables to other components as a ContentProvider, where each table has a
 * collection URI and an item URI that ends in a numeric id. onCreate builds the authority from the
 * package name and registers both URI patterns for every table. query, insert, update and delete
 * turn a URI into a table name and an optional id restriction through getSQLParam, then run the
 * statement on a database helper picked lazily by checkDB. That helper is chosen by the static
 * name set through setDBName, so the name must be set before any data call, and changing it makes
 * the next call switch databases. The nested classes hold each table's name, content URI, column
 * names and default projection.
 */
package com.bellelin.basdk.databases;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The database behind this provider is not fixed when it starts: each call resolves it from the
 * static name given to setDBName, and calls made while no name is set return null, -1 or 0 instead
 * of touching any database.
 */
public class BAProvider extends ContentProvider {
    public final static String TAG = "BAProvider";

    /**
     * Construction does no setup; the authority and the URI matcher are built in onCreate, which
     * the platform calls after this constructor.
     */
    public BAProvider() {

    }

    /**
     * Set in setMatcher to the package name plus ".provider". Each nested table class builds its
     * CONTENT_URI from this field once, when that class is first initialized, so the nested
     * classes must not be touched before onCreate has run.
     */
    public static String AUTHORITY;

    /**
     * 定义返回资源类型（Cursor返回集合资源/item返回单条数据）
     */
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.qim.data";
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.qim.data";

    /**
     * Each table has a pair of match codes: n for the collection URI and n*100+1 for the item URI,
     * for example 1 and 101 for Message. The switches only need the codes to be distinct, so a new
     * table needs a fresh pair registered in setMatcher and handled in getSQLParam and getType.
     */
    private static final int MATCH_MESSAGE = 1;
    private static final int MATCH_MESSAGE_ID = 101;

    private static final int MATCH_GROUPMSG = 2;
    private static final int MATCH_GROUPMSG_ID = 201;

    private static final int MATCH_ATTACH = 3;
    private static final int MATCH_ATTACH_ID = 301;

    private static final int MATCH_RECENT = 4;
    private static final int MATCH_RECENT_ID = 401;

    private static final int MATCH_USER = 5;
    private static final int MATCH_USER_ID = 501;

    private static final int MATCH_DEPART = 6;
    private static final int MATCH_DEPART_ID = 601;

    private static final int MATCH_RELATION = 7;
    private static final int MATCH_RELATION_ID = 701;

    private static final int MATCH_CONFIG = 8;
    private static final int MATCH_CONFIG_ID = 801;

    private static final int MATCH_GROUP = 9;
    private static final int MATCH_GROUP_ID = 901;

    private static final int MATCH_FRIEND_GROUPING = 10;

    private static final int MATCH_FRIEND_GROUPING_ID = 1001;

    private static final int MATCH_MEETING = 11;
    private static final int MATCH_MEETING_ID = 1101;
    private static final int MATCH_COLLECT = 12;
    private static final int MATCH_COLLECT_ID = 1201;

    private static final int MATCH_FRIENDINVITATION = 13;
    private static final int MATCH_FREINDINVITATION_ID = 1301;

    private static final int MATCH_APP = 14;
    private static final int MATCH_APP_ID = 1401;

    /**
     * Static, so it is shared by every provider instance in the process. checkDB compares it with
     * the per-instance dbName to notice when a different database has been requested.
     */
    private static String db_name;

    /**
     * Takes effect lazily: nothing is opened or closed here, and the switch happens on the next
     * query, insert, update, delete or batch call, which goes through checkDB.
     */
    public static void setDBName(String dbName) {
        db_name = dbName;
    }

    /**
     * With the name cleared, checkDB returns false. From then on query and insert return null,
     * delete and update return -1, and applyBatch and bulkInsert hand the work to the base class.
     */
    public static void resetDBName() {
        db_name = null;
    }


    /**
     * Registers two patterns for each of the fourteen tables: the bare table name, and the table
     * name followed by a numeric id. Every pattern uses the authority computed on the first line.
     */
    private void setMatcher() {
        AUTHORITY = getContext().getPackageName() + ".provider";
        matcher = new UriMatcher(UriMatcher.NO_MATCH);

        // In UriMatcher a "#" segment matches digits only. That lets getSQLParam paste the id
        // segment straight into a selection, and a URI such as .../Message/abc matches no pattern.
        matcher.addURI(AUTHORITY, Message.Table_Name, MATCH_MESSAGE);
        matcher.addURI(AUTHORITY, Message.Table_Name + "/#", MATCH_MESSAGE_ID);

        matcher.addURI(AUTHORITY, GroupMSG.Table_Name, MATCH_GROUPMSG);
        matcher.addURI(AUTHORITY, GroupMSG.Table_Name + "/#", MATCH_GROUPMSG_ID);

        matcher.addURI(AUTHORITY, Attach.Table_Name, MATCH_ATTACH);
        matcher.addURI(AUTHORITY, Attach.Table_Name + "/#", MATCH_ATTACH_ID);

        matcher.addURI(AUTHORITY, User.Table_Name, MATCH_USER);
        matcher.addURI(AUTHORITY, User.Table_Name + "/#", MATCH_USER_ID);

        matcher.addURI(AUTHORITY, Organize.Table_Name, MATCH_DEPART);
        matcher.addURI(AUTHORITY, Organize.Table_Name + "/#", MATCH_DEPART_ID);

        matcher.addURI(AUTHORITY, Relation.Table_Name, MATCH_RELATION);
        matcher.addURI(AUTHORITY, Relation.Table_Name + "/#", MATCH_RELATION_ID);

        matcher.addURI(AUTHORITY, Groups.Table_Name, MATCH_GROUP);
        matcher.addURI(AUTHORITY, Groups.Table_Name + "/#", MATCH_GROUP_ID);

        matcher.addURI(AUTHORITY, FriendGrouping.Table_Name, MATCH_FRIEND_GROUPING);
        matcher.addURI(AUTHORITY, FriendGrouping.Table_Name + "/#", MATCH_FRIEND_GROUPING_ID);

        matcher.addURI(AUTHORITY, Recent.Table_Name, MATCH_RECENT);
        matcher.addURI(AUTHORITY, Recent.Table_Name + "/#", MATCH_RECENT_ID);

        matcher.addURI(AUTHORITY, Config.Table_Name, MATCH_CONFIG);
        matcher.addURI(AUTHORITY, Config.Table_Name + "/#", MATCH_CONFIG_ID);

        matcher.addURI(AUTHORITY, Meeting.Table_Name, MATCH_MEETING);
        matcher.addURI(AUTHORITY, Meeting.Table_Name + "/#", MATCH_MEETING_ID);

        matcher.addURI(AUTHORITY, Collect.Table_Name, MATCH_COLLECT);
        matcher.addURI(AUTHORITY, Collect.Table_Name + "/#", MATCH_COLLECT_ID);

        matcher.addURI(AUTHORITY, FriendInvitation.Table_Name, MATCH_FRIENDINVITATION);
        matcher.addURI(AUTHORITY, FriendInvitation.Table_Name + "/#", MATCH_FREINDINVITATION_ID);

        matcher.addURI(AUTHORITY, APP.Table_Name, MATCH_APP);
        matcher.addURI(AUTHORITY, APP.Table_Name + "/#", MATCH_APP_ID);
    }

    /**
     * Static, but rebuilt on each onCreate. It is used by getType and getSQLParam, which therefore
     * depend on onCreate having run.
     */
    private static UriMatcher matcher;

    /**
     * Only the matcher is set up here and no database is opened. Returning true tells the platform
     * that the provider loaded.
     */
    @Override
    public boolean onCreate() {
        setMatcher();
        return true;
    }

    /**
     * The helper for the database named by dbName. It is replaced by checkDB when the requested
     * name changes.
     */
    private BADB db;

    /**
     * The name that the current helper was opened with. It starts null, so the first checkDB call
     * after setDBName always creates a helper.
     */
    private String dbName = null;

    /**
     * Returns false only when no name is set. Otherwise it makes sure db matches db_name: if
     * setDBName("a") was followed by calls, and then setDBName("b"), the next call closes the "a"
     * helper and builds one for "b", while later calls that still ask for "b" reuse it. Being
     * synchronized keeps two threads from closing and recreating the helper at the same time.
     */
    private synchronized boolean checkDB() {
        if (TextUtils.isEmpty(db_name)) {
            return false;
        }

        if (!db_name.equals(dbName)) {
            dbName = db_name;
            if (db != null) {
                db.close();
                db = null;
            }
            db = new BADB(getContext(), dbName);
        }

        // Handles the case where the name is unchanged but no helper is held at the moment, so
        // callers can always rely on db being set after a true result.
        if (db == null) {
            db = new BADB(getContext(), dbName);
        }

        return true;
    }

    /**
     * Returns null when no database name is set, and every caller checks for that before using the
     * result. Both getters are synchronized on the provider, as checkDB is.
     */
    private synchronized SQLiteDatabase getReadableDB() {
        if (!checkDB()) {
            return null;
        }
        SQLiteDatabase db = this.db.getReadableDatabase();
        return db;
    }

    private synchronized SQLiteDatabase getWritableDB() {
        if (!checkDB()) {
            return null;
        }
        SQLiteDatabase db = this.db.getWritableDatabase();
        return db;
    }

    /**
     * The URI decides the table, and for an item URI it also adds an id restriction. The caller's
     * projection, selection, arguments and sort order are passed to SQLiteQueryBuilder unchanged.
     * The method returns null for a URI that matches nothing or when no database name is set.
     */
    @Override
    public Cursor query(Uri uri, String[] projection,
                        String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        SQLParam sp = getSQLParam(uri);
        if (sp == null) {
            return null;
        }
        // For an item URI this adds, for example, "_id=42" as the base WHERE clause. The builder
        // combines it with the caller's selection using AND, so a caller cannot widen the result
        // beyond that row.
        if (!TextUtils.isEmpty(sp.selection)) {
            qb.appendWhere(sp.selection);
        }
        if (!TextUtils.isEmpty(sp.tableName)) {
            qb.setTables(sp.tableName);
        }
        SQLiteDatabase db = getReadableDB();
        if (db == null) {
            return null;
        }

        // The query runs inside a transaction that is marked successful once qb.query returns. The
        // finally block ends the transaction even if the query throws, so the database is never
        // left inside an open transaction.
        db.beginTransaction();
        try {
            cursor = qb.query(db, projection, selection, selectionArgs, null,
                    null, sortOrder);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // 设定观察 uri
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Reports the directory MIME type for the fourteen collection codes and the item MIME type for
     * the fourteen id codes, so the type depends only on the URI's shape and not on which table it
     * names.
     */
    @Override
    public String getType(Uri uri) {
        switch (matcher.match(uri)) {
            case MATCH_MESSAGE:
            case MATCH_GROUPMSG:
            case MATCH_ATTACH:
            case MATCH_RECENT:
            case MATCH_USER:
            case MATCH_DEPART:
            case MATCH_RELATION:
            case MATCH_CONFIG:
            case MATCH_MEETING:
            case MATCH_COLLECT:
            case MATCH_FRIENDINVITATION:
            case MATCH_APP:
            case MATCH_GROUP:
            case MATCH_FRIEND_GROUPING:
                return CONTENT_TYPE;
            case MATCH_MESSAGE_ID:
            case MATCH_GROUPMSG_ID:
            case MATCH_ATTACH_ID:
            case MATCH_RECENT_ID:
            case MATCH_USER_ID:
            case MATCH_DEPART_ID:
            case MATCH_RELATION_ID:
            case MATCH_CONFIG_ID:
            case MATCH_MEETING_ID:
            case MATCH_COLLECT_ID:
            case MATCH_FREINDINVITATION_ID:
            case MATCH_APP_ID:
            case MATCH_GROUP_ID:
            case MATCH_FRIEND_GROUPING_ID:
                return CONTENT_ITEM_TYPE;
            // Reached for URIs the matcher does not recognise, which return null.
            default:
                return null;

        }
    }

    /**
     * Works as an upsert. If the values carry an _id that already exists, the row is updated.
     * Otherwise a new row is inserted, and the method returns the new row's URI or null. The
     * method also returns null when the values are null or empty, when the URI matches nothing, or
     * when no database name is set.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // 必须制定要插入到哪个表中
        SQLParam sp = getSQLParam(uri);
        if (values == null || values.size() == 0 || sp == null) {
            return null;
        }

        SQLiteDatabase sqDb = getWritableDB();
        if (sqDb == null) {
            return null;
        }

        Cursor cursor = null;
        // The existence check runs only when the caller supplies _id. Without it the code always
        // goes to the plain insert below.
        if (values.containsKey(BaseColumns._ID)) {
            // The _id value is read with a String cast, so callers must put _id into ContentValues
            // as a String for this path to work.
            cursor = sqDb.query(sp.tableName, new String[]{BaseColumns._ID},
                    "_id=?", new String[]{(String) values.get(BaseColumns._ID)},
                    null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int count = cursor.getCount();
                if (count > 0) {
                    cursor.close();

                    int ret = 0;
                    // This branch is taken only when the request URI equals the Relation
                    // collection URI. There the update matches on the child (USERID), type and
                    // parent columns instead of _id, so the values must contain all three. For
                    // example, child "u1", type "2" and parent "d9" update every row with that
                    // triple.
                    if (uri.equals(Relation.CONTENT_URI)) {
                        String where = Relation.Col_CHILDID + "=? and "
                                + Relation.Col_TYPE + "=? and "
                                + Relation.Col_PARENTID + "=?";
                        String[] args = new String[]{
                                values.getAsString(Relation.Col_CHILDID),
                                values.getAsString(Relation.Col_TYPE),
                                values.getAsString(Relation.Col_PARENTID)};
                        ret = sqDb.update(sp.tableName, values, where, args);
                    } else {
                        // Updates only the row whose _id was found, writing every supplied column
                        // including _id itself.
                        ret = sqDb.update(sp.tableName, values, "_id=?", new String[]{(String) values.get("_id")});
                    }

                    // The number appended to the URI here is the count of updated rows, not a row
                    // id. On this path the change notification is sent for the request URI.
                    Uri relUri = null;
                    if (ret > 0) {
                        relUri = ContentUris.withAppendedId(uri, ret);
                        getContext().getContentResolver().notifyChange(uri, null);
                        return relUri;
                    } else {
                        return null;
                    }
                } else {
                    // No row has this _id, so the cursor is closed and the code falls through to a
                    // plain insert that keeps the caller's _id.
                    cursor.close();
                }
            }
        }

        // SQLiteDatabase.insert returns the new row id, or -1 on failure, so only a positive id
        // counts as success. Any exception thrown during the insert is caught and ends in the
        // final return null, so callers see failure only as a null result.
        try {
            long ret = sqDb.insert(sp.tableName, null, values);
            if (ret > 0) {
                Uri relUri = ContentUris.withAppendedId(uri, ret);
                // Observers are told about the new row's URI, for example .../Message/43, not the
                // collection URI that was passed in.
                getContext().getContentResolver().notifyChange(relUri, null);
                return relUri;
            }
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Returns -1 when no database name is set, and otherwise the number of rows removed. A URI
     * that matches nothing deletes nothing and returns 0.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase sqDb = getWritableDB();
        if (sqDb == null) {
            return -1;
        }

        SQLParam sp = getSQLParam(uri);
        int rows = 0;
        if (sp != null) {
            // The table comes from the URI, and for an item URI its row restriction is combined
            // with the caller's selection.
            rows = sqDb.delete(sp.tableName,
                    DatabaseUtils.concatenateWhere(sp.selection, selection), selectionArgs);
        }

        // The notification is sent whenever a database was available, even when the URI matched
        // nothing or no rows were deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return rows;

    }

    /**
     * Returns -1 when no database name is set, 0 for a URI that matches nothing, and otherwise the
     * count from SQLiteDatabase.update. Observers of the request URI are notified after every
     * update that reaches the database.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        SQLiteDatabase sqDb = getWritableDB();
        if (sqDb == null) {
            return -1;
        }

        SQLParam sp = getSQLParam(uri);
        // Unlike delete, an unmatched URI returns here before any notification is sent.
        if (sp == null) {
            return 0;
        }

        // As in delete, an item URI's row restriction is combined with the caller's selection.
        int ret = sqDb.update(sp.tableName, values,
                DatabaseUtils.concatenateWhere(sp.selection, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return ret;
    }

    /**
     * Maps a URI to its table and, for item URIs, to an id restriction. Path segment 0 is the
     * table name and segment 1 is the digits matched by "#". It returns null for any URI the
     * matcher does not recognise, and every caller treats that as a request with no target.
     */
    private SQLParam getSQLParam(Uri uri) {
        SQLParam sp = new SQLParam();
        int match = matcher.match(uri);
        switch (match) {
            case MATCH_MESSAGE_ID:
                sp.tableName = Message.Table_Name;
                sp.selection = BaseColumns._ID + "=" + uri.getPathSegments().get(1);
                sp.selArgs = null;
                break;
            case MATCH_MESSAGE:
                sp.tableName = Message.Table_Name;
                break;
            case MATCH_GROUPMSG_ID:
                sp.tableName = GroupMSG.Table_Name;
                sp.selection = BaseColumns._ID + "=" + uri.getPathSegments().get(1);
                sp.selArgs = null;
                break;
            case MATCH_GROUPMSG:
                sp.tableName = GroupMSG.Table_Name;
                break;
            case MATCH_ATTACH_ID:
                sp.tableName = Attach.Table_Name;
                sp.selection = BaseColumns._ID + "=" + uri.getPathSegments().get(1);
                sp.selArgs = null;
                break;
            case MATCH_ATTACH:
                sp.tableName = Attach.Table_Name;
                break;
            case MATCH_RECENT_ID:
                sp.tableName = Recent.Table_Name;
                sp.selection = BaseColumns._ID + "=" + uri.getPathSegments().get(1);
                sp.selArgs = null;
                break;
            case MATCH_RECENT:
                sp.tableName = Recent.Table_Name;
                break;
            case MATCH_USER_ID:
                sp.tableName = User.Table_Name;
                sp.selection = BaseColumns._ID + "=" + uri.getPathSegments().get(1);
                sp.selArgs = null;
                break;
            case MATCH_USER:
                sp.tableName = User.Table_Name;
                break;
            case MATCH_DEPART_ID:
                sp.tableName = Organize.Table_Name;
                sp.selection = BaseColumns._ID + "=" + uri.getPathSegments().get(1);
                sp.selArgs = null;
                break;
            case MATCH_DEPART:
                sp.tableName = Organize.Table_Name;
                break;
            case MATCH_RELATION_ID:
                sp.tableName = Relation.Table_Name;
                sp.selection = BaseColumns._ID + "=" + uri.getPathSegments().get(1);
                sp.selArgs = null;
                break;
            case MATCH_GROUP:
                sp.tableName = Groups.Table_Name;
                break;
            case MATCH_GROUP_ID:
                sp.tableName = Groups.Table_Name;
                sp.selection = BaseColumns._ID + "=" + uri.getPathSegments().get(1);
                sp.selArgs = null;
                break;
            case MATCH_FRIEND_GROUPING:
                sp.tableName = FriendGrouping.Table_Name;
                break;
            case MATCH_FRIEND_GROUPING_ID:
                sp.tableName = FriendGrouping.Table_Name;
                sp.selection = BaseColumns._ID + "=" + uri.getPathSegments().get(1);
                sp.selArgs = null;
                break;
            case MATCH_RELATION:
                sp.tableName = Relation.Table_Name;
                break;
            case MATCH_CONFIG_ID:
                sp.tableName = Config.Table_Name;
                sp.selection = BaseColumns._ID + "=" + uri.getPathSegments().get(1);
                sp.selArgs = null;
                break;
            case MATCH_CONFIG:
                sp.tableName = Config.Table_Name;
                break;

            case MATCH_MEETING_ID:
                sp.tableName = Meeting.Table_Name;
                // Meeting item URIs select on the table's own ID column, not on BaseColumns._ID.
                // Collect and APP do the same below. Every other table's item URI uses _id.
                sp.selection = Meeting.COL_ID + "=" + uri.getPathSegments().get(1);
                sp.selArgs = null;
                break;
            case MATCH_MEETING:
                sp.tableName = Meeting.Table_Name;
                break;
            case MATCH_COLLECT_ID:
                sp.tableName = Collect.Table_Name;
                sp.selection = Collect.COL_ID + "=" + uri.getPathSegments().get(1);
                sp.selArgs = null;
                break;
            case MATCH_COLLECT:
                sp.tableName = Collect.Table_Name;
                break;

            case MATCH_FREINDINVITATION_ID:
                sp.tableName = FriendInvitation.Table_Name;
                sp.selection = BaseColumns._ID + "=" + uri.getPathSegments().get(1);
                sp.selArgs = null;
                break;
            case MATCH_FRIENDINVITATION:
                sp.tableName = FriendInvitation.Table_Name;
                break;
            case MATCH_APP_ID:
                sp.tableName = APP.Table_Name;
                sp.selection = APP.COL_ID + "=" + uri.getPathSegments().get(1);
                sp.selArgs = null;
                break;
            case MATCH_APP:
                sp.tableName = APP.Table_Name;
                break;

            // No pattern matched. Returning null makes query and insert return null, update return
            // 0, and delete remove nothing.
            default:
                return null;
        }

        return sp;
    }

    /**
     * Holds the result of getSQLParam. tableName is always set for a matched URI. selection is set
     * only for item URIs and stays null for collection URIs, where concatenateWhere then just uses
     * the caller's selection.
     */
    private class SQLParam {
        public String tableName;
        public String selection;
        public String[] selArgs;
    }

    /**
     * Runs all the operations inside one database transaction, which is committed only if
     * super.applyBatch returns without throwing. The operations go back through this provider's
     * insert, update and delete, which fetch the database again through getWritableDB.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        SQLiteDatabase sqDb = getWritableDB();
        if (sqDb == null) {
            // With no database name set, there is nothing to wrap in a transaction, so the base
            // class runs the operations on its own, and each one hits the missing-database result
            // of its method.
            return super.applyBatch(operations);
        }

        ContentProviderResult[] result = null;
        sqDb.beginTransaction();
        try {
            result = super.applyBatch(operations);
            sqDb.setTransactionSuccessful();
        } finally {
            sqDb.endTransaction();
        }
        return result;
    }

    /**
     * Inserts the values one at a time through insert, inside a single transaction that is
     * committed once the loop finishes without an exception.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase sqdb = getWritableDB();
        if (sqdb == null) {
            return super.bulkInsert(uri, values);
        }

        int count = 0;
        sqdb.beginTransaction();
        try {
            // Each element goes through insert's upsert logic, so an element whose _id already
            // exists updates that row and still counts as written. An element for which insert
            // returns null is skipped, and the loop goes on with the rest.
            for (ContentValues value : values) {
                if (insert(uri, value) != null) {
                    count++;
                }
            }
            sqdb.setTransactionSuccessful();
        } finally {
            sqdb.endTransaction();
        }

        // The return value is the number of rows actually written.
        return count;
    }

    /**
     * Describes the one-to-one message table. Its name is the simple class name "Message", which
     * is also the path segment that setMatcher registers. Projection lists _ID and all twenty-one
     * named columns.
     */
    public static final class Message implements BaseColumns {
        public static final String Table_Name = Message.class.getSimpleName();
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + Table_Name);
        public static final String Col_TO = "TOID";
        public static final String Col_FROMNAME = "SENDERNAME";
        public static final String Col_FROM = "FROMID";
        public static final String Col_DATE = "DATE";
        public static final String Col_TYPE = "TYPE";
        public static final String Col_EXTTYPE = "EXTTYPE";
        public static final String Col_TONAME = "TONAME";
        public static final String Col_STATUS = "STATUS";
        public static final String Col_SUBJECT = "SUBJECT";
        public static final String Col_CONTENTTYPE = "CONTENTTYPE";
        public static final String Col_SSID = "SSID";
        public static final String Col_ISOPEN = "ISOPEN";
        public static final String Col_FLAG = "FLAG";
        public static final String Col_OPENDATE = "OPENDATE";
        public static final String Col_DATAPATH = "DATAPATH";
        public static final String Col_EXTDATA = "EXTDATA";
        public static final String Col_SOURCEMSGID = "SOURCEMSGID";
        public static final String Col_ATTACHMENTS = "ATTACHMENTS";
        public static final String Col_BODY = "BODY";
        public static final String Col_DIRECTION = "DIRECTION";
        public static final String Col_APPCODE = "APPCODE";


        public static final String[] Projection = new String[]{_ID,
                Col_TO, Col_FROM, Col_DATE, Col_TYPE, Col_TONAME,
                Col_STATUS, Col_SUBJECT, Col_FROMNAME, Col_CONTENTTYPE,
                Col_SSID, Col_ISOPEN, Col_FLAG, Col_EXTTYPE, Col_OPENDATE,
                Col_DATAPATH, Col_EXTDATA, Col_SOURCEMSGID, Col_ATTACHMENTS,
                Col_BODY, Col_DIRECTION, Col_APPCODE};
    }

    /**
     * Describes the group message table. It has the same column layout as Message, but a GROUPID
     * and a MSGFLAG column replace the recipient columns, and it has no SOURCEMSGID or APPCODE
     * column.
     */
    public static final class GroupMSG implements BaseColumns {
        public static final String Table_Name = GroupMSG.class.getSimpleName();
        public static final Uri CONTENT_URI = Uri.parse("content://"
                + AUTHORITY + "/" + Table_Name);
        public static final String Col_FROM = "FROMID";
        public static final String Col_DATE = "DATE";
        public static final String Col_TYPE = "TYPE";
        public static final String Col_GROUPID = "GROUPID";
        public static final String Col_STATUS = "STATUS";
        public static final String Col_SUBJECT = "SUBJECT";
        public static final String Col_MSGFLAG = "MSGFLAG";
        public static final String Col_CONTENTTYPE = "CONTENTTYPE";
        public static final String Col_FROMNAME = "SENDERNAME";
        public static final String Col_SSID = "SSID";
        public static final String Col_ISOPEN = "ISOPEN";
        public static final String Col_FLAG = "FLAG";
        public static final String Col_EXTTYPE = "EXTTYPE";
        public static final String Col_OPENDATE = "OPENDATE";
        public static final String Col_DATAPATH = "DATAPATH";
        public static final String Col_EXTDATA = "EXTDATA";
        public static final String Col_ATTACHMENTS = "ATTACHMENTS";
        public static final String Col_BODY = "BODY";
        public static final String Col_DIRECTION = "DIRECTION";

        public static final String[] Projection = new String[]{_ID,
                Col_FROM, Col_DATE, Col_TYPE, Col_GROUPID, Col_STATUS,
                Col_SUBJECT, Col_MSGFLAG, Col_CONTENTTYPE, Col_FROMNAME,
                Col_SSID, Col_ISOPEN, Col_FLAG, Col_EXTTYPE, Col_OPENDATE,
                Col_DATAPATH, Col_EXTDATA, Col_ATTACHMENTS, Col_BODY,
                Col_DIRECTION};
    }

    /**
     * Describes the group table. The class is named Groups, so its table name and URI path segment
     * are "Groups". Col_INDEX maps to the ITEMINDEX column.
     */
    public static final class Groups implements BaseColumns {
        public static final String Table_Name = Groups.class.getSimpleName();
        public static final Uri CONTENT_URI = Uri.parse("content://"
                + AUTHORITY + "/" + Table_Name);
        public static final String Col_NAME = "NAME";
        public static final String Col_SSID = "SSID";
        public static final String Col_INDEX = "ITEMINDEX";
        public static final String Col_TYPE = "TYPE";
        public static final String Col_OWNERID = "OWNERID";
        public static final String Col_OWNERNAME = "OWNERNAME";
        public static final String Col_PIC = "PIC";
        public static final String Col_USERCOUNT = "USERCOUNT";
        public static final String Col_FLAG = "FLAG";
        public static final String Col_VISITERACE = "VISITERACE";
        public static final String Col_CREATEDATE = "CREATEDATE";
        public static final String Col_NOTE = "NOTE";
        public static final String Col_DESC = "DESC";
        public static final String Col_TAG = "TAG";
        public static final String Col_MEMBERCOUNT = "MEMBERCOUNT";

        public static final String Col_GROUPMUTESTATUS = "GROUPMUTESTATUS";

        public static final String[] Projection = new String[]{_ID, Col_NAME,
                Col_SSID, Col_INDEX, Col_TYPE, Col_OWNERID, Col_OWNERNAME,
                Col_PIC, Col_USERCOUNT, Col_FLAG, Col_VISITERACE,
                Col_CREATEDATE, Col_NOTE, Col_DESC, Col_TAG, Col_MEMBERCOUNT, Col_GROUPMUTESTATUS};
    }

    /**
     * Describes the attachment table. Projection starts with the table's own ID column and leaves
     * out _ID, while item URIs for this table select on _id.
     */
    public static final class Attach implements BaseColumns {
        public static final String Table_Name = Attach.class.getSimpleName();
        public static final Uri CONTENT_URI = Uri.parse("content://"
                + AUTHORITY + "/" + Table_Name);
        public static final String Col_ID = "ID";
        public static final String Col_NAME = "NAME";
        public static final String Col_SIZE = "SIZE";
        public static final String Col_HOST = "HOST";
        public static final String Col_TYPE = "TYPE";
        public static final String Col_PATH = "PATH";
        public static final String Col_MSGID = "MSGID";
        public static final String Col_STATUS = "STATUS";
        public static final String Col_MSGTYPE = "MSGTYPE";
        public static final String Col_EXTRA = "EXTRA";

        public static final String[] Projection = new String[]{Col_ID,
                Col_NAME, Col_SIZE, Col_HOST, Col_TYPE, Col_PATH, Col_MSGID,
                Col_STATUS, Col_MSGTYPE, Col_EXTRA};
    }

    /**
     * Describes the user table. Col_SSID maps to the SAASID column, so code that reads cursors
     * must use the constant and not the field name as a column name.
     */
    public static final class User implements BaseColumns {
        public static final String Table_Name = User.class.getSimpleName();
        public static final Uri CONTENT_URI = Uri.parse("content://"
                + AUTHORITY + "/" + Table_Name);
        public static final String Col_NAME = "NAME";
        public static final String Col_SSID = "SAASID";
        public static final String Col_DEP = "DEP";
        public static final String Col_JOB = "JOB";
        public static final String Col_LOGIN = "LOGIN";
        public static final String Col_NOTE = "NOTE";
        public static final String Col_SEX = "SEX";
        public static final String Col_PIC = "PIC";
        public static final String Col_EMAIL = "EMAIL";
        public static final String Col_STATUS = "STATUS";
        public static final String Col_NAMESP = "NAMESP";
        public static final String Col_MOBILE = "MOBILE";
        public static final String Col_OPHONE = "OPHONE";
        public static final String Col_BIRTHDAY = "BIRTHDAY";
        public static final String Col_NAMEALLSP = "NAMEALLSP";
        public static final String Col_JOBNUMBER = "JOBNUMBER";
        public static final String Col_ROOMNUMBER = "ROOMNUMBER";
        public static final String Col_SHORTNUMBER = "SHORTNUMBER";
        public static final String Col_EXTDATA = "EXTDATA";
        public static final String Col_EXTDATA1 = "EXTDATA1";
        public static final String Col_EXTDATA2 = "EXTDATA2";
        public static final String Col_USERSTATUS = "USERSTATUS";
        public static final String Col_LASTOFFDATE = "LASTOFFDATE";
        public static final String Col_LEVEL = "LEVEL";

        public static final String[] Projection = new String[]{
                BaseColumns._ID, Col_SEX, Col_PIC, Col_JOB, Col_DEP, Col_NAME,
                Col_NOTE, Col_EMAIL, Col_LOGIN, Col_STATUS, Col_NAMESP,
                Col_MOBILE, Col_OPHONE, Col_SSID, Col_BIRTHDAY, Col_NAMEALLSP,
                Col_JOBNUMBER, Col_ROOMNUMBER, Col_SHORTNUMBER, Col_EXTDATA,
                Col_EXTDATA1, Col_EXTDATA2, Col_USERSTATUS, Col_LASTOFFDATE, Col_LEVEL};
    }

    /**
     * Describes the organization or department table. The matcher codes for it are named DEPART,
     * while its table name and URI segment are "Organize".
     */
    public static final class Organize implements BaseColumns {
        public static final String Table_Name = Organize.class.getSimpleName();
        public static final Uri CONTENT_URI = Uri.parse("content://"
                + AUTHORITY + "/" + Table_Name);
        public static final String Col_NAME = "NAME";
        public static final String Col_DATE = "DATE";
        public static final String Col_INDEX = "ITEMINDEX";
        public static final String Col_STYLE = "STYLE";
        public static final String Col_SAASID = "SAASID";
        public static final String Col_PARENTID = "PARENTID";

        public static final String[] Projection = new String[]{_ID, Col_NAME,
                Col_DATE, Col_INDEX, Col_STYLE, Col_SAASID, Col_PARENTID};
    }

    /**
     * Describes the recent-items table. Projection does not include _ID, and item URIs for this
     * table select on _id, not on Col_ID.
     */
    public static final class Recent implements BaseColumns {
        public static final String Table_Name = Recent.class.getSimpleName();
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + Table_Name);
        public static final String Col_ID = "ID";
        public static final String Col_DATE = "DATE";
        public static final String Col_NAME = "NAME";
        public static final String Col_TYPE = "TYPE";
        public static final String Col_TOP = "TOP";

        public static final String[] Projection = new String[]{Col_TYPE, Col_ID, Col_DATE, Col_TOP, Col_NAME};
    }

    /**
     * Describes the relation table that insert treats specially. An insert on this table's
     * collection URI whose _id already exists updates the row with the same USERID, TYPE and
     * PARENTID instead of the row with the same _id.
     */
    public static final class Relation implements BaseColumns {
        public static final String Table_Name = Relation.class.getSimpleName();
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + Table_Name);
        public static final String Col_CHILDID = "USERID";
        public static final String Col_SAASID = "SAASID";
        public static final String Col_PARENTID = "PARENTID";
        public static final String Col_TYPE = "TYPE";
        public static final String Col_Index = "ITEMINDEX";
        public static final String Col_ExtData = "ExtData";
        public static final String Col_ExtData1 = "ExtData1";
        public static final String Col_ExtData2 = "ExtData2";

        public static final String[] Projection = new String[]{_ID,
                Col_TYPE, Col_CHILDID, Col_SAASID, Col_PARENTID, Col_Index,
                Col_ExtData, Col_ExtData1, Col_ExtData2};
    }

    /**
     * Describes the friend grouping table. Item URIs for it select on _id, and Projection lists
     * _id, the name, the creation date and SAASID.
     */
    public static final class FriendGrouping implements BaseColumns {
        public static final String Table_Name = FriendGrouping.class.getSimpleName();
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + Table_Name);
        public static final String Col_NAME = "NAME";
        public static final String Col_SAASID = "SAASID";
        public static final String Col_CREATEDATE = "CREATEDATE";

        public static final String[] Projection = new String[]{_ID,
                Col_NAME, Col_CREATEDATE, Col_SAASID};
    }

    /**
     * Describes the key and value configuration table, whose name and value columns are stored as
     * CONFIG_NAME and CONFIG_VALUES.
     */
    public static final class Config implements BaseColumns {
        public static final String Table_Name = Config.class.getSimpleName();
        public static Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + Table_Name);
        public static final String Col_NAME = "CONFIG_NAME";
        public static final String Col_VALUE = "CONFIG_VALUES";
        public static final String Col_EXTRA = "EXTRA";

        public static final String[] Projection = new String[]{_ID, Col_NAME, Col_VALUE, Col_EXTRA};
    }

    /**
     * Describes the meeting table. Its Table_Name is package-private, unlike the first nine
     * classes, and its default projection is the field named project.
     */
    public static final class Meeting implements BaseColumns {
        static final String Table_Name = Meeting.class.getSimpleName();
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + Table_Name);
        public static final String COL_ID = "ID";
        public static final String COL_RECEIVER = "RECEIVER";
        public static final String COL_SUBJECT = "SUBJECT";
        public static final String COL_EXTDATA = "EXTDATA";
        public static final String COL_CONTENTTYPE = "CONTENTTYPE";
        public static final String COL_BODY = "BODY";
        public static final String COL_STATUS = "STATUS";
        public static final String COL_DATE = "DATE";
        public static final String COL_CMDNAME = "CMDNAME";

        public static final String COL_SENDERID = "SENDERID";
        public static final String COL_SENDERNAME = "SENDERNAME";
        public static final String COL_SENDERSSID = "SENDERSSID";

        public static final String[] project = new String[]{
                COL_ID, COL_RECEIVER, COL_SUBJECT, COL_EXTDATA, COL_CONTENTTYPE, COL_BODY, COL_STATUS,
                COL_DATE, COL_CMDNAME, COL_SENDERID, COL_SENDERNAME, COL_SENDERSSID
        };
    }

    /**
     * Describes the collection table. Item URIs select on its ID column. COL_SENDERNAME maps to
     * the SENDNAME column, so it is not spelled the same way as the constant.
     */
    public static final class Collect implements BaseColumns {
        static final String Table_Name = Collect.class.getSimpleName();
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + Table_Name);
        public static final String COL_ID = "ID";
        public static final String Col_SOURCE = "SOURCE";
        public static final String COL_CONTENTTYPE = "CONTENTTYPE";
        public static final String COL_CONTENT = "CONTENT";
        public static final String COL_CREATEDATE = "CREATEDATE";
        public static final String COL_SENDERID = "SENDERID";
        public static final String COL_SENDERNAME = "SENDNAME";

        public static final String[] Projection = new String[]{
                COL_ID, Col_SOURCE, COL_CONTENTTYPE, COL_CONTENT, COL_CREATEDATE,
                COL_SENDERID, COL_SENDERNAME
        };
    }

    /**
     * Describes the friend invitation table. Its item URIs select on _id, although Projection does
     * not include _id.
     */
    public static final class FriendInvitation implements BaseColumns {
        static final String Table_Name = FriendInvitation.class.getSimpleName();
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + Table_Name);
        public static final String COL_INVITEID = "INVITEID";
        public static final String COL_USERID = "USERID";
        public static final String COL_USERNAME = "USERNAME";
        public static final String COL_SAASID = "SASSID";
        public static final String COL_GROUPID = "GROUPID";
        public static final String COL_OPERDATE = "OPERDATE";
        public static final String COL_STATUS = "STATUS";
        public static final String COL_REASON = "REASON";
        public static final String COL_DERECTION = "DERECTION";
        public static final String COL_DESC = "DESC";
        public static final String COL_STATE = "STATE";

        public static final String[] Projection = new String[]{
                COL_INVITEID, COL_USERID, COL_USERNAME, COL_SAASID, COL_GROUPID,
                COL_OPERDATE, COL_STATUS, COL_REASON, COL_DERECTION, COL_DESC, COL_STATE
        };
    }

    /**
     * Describes the app table. Item URIs for it select on its ID column, and Projection lists that
     * column and none of the BaseColumns fields.
     */
    public static final class APP implements BaseColumns {
        static final String Table_Name = APP.class.getSimpleName();
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + Table_Name);
        public static final String COL_ID = "ID";
        public static final String COL_NAME = "NAME";
        public static final String COL_ICON = "ICON";
        public static final String COL_URL = "URL";
        public static final String COL_INDEX = "ITEMINDEX";
        public static final String COL_SHOW_IN_CHAT_LIST = "SHOWINCHATLIST";
        public static final String COL_CODE = "CODE";
        public static final String Col_COUNT = "COUNT";

        public static final String[] Projection = new String[]{
                COL_ID, COL_NAME, COL_ICON, COL_URL, COL_INDEX, COL_SHOW_IN_CHAT_LIST, COL_CODE, Col_COUNT
        };
    }
}
