/*
 * Stores and reads the SDK's local data: organizations, users, relation rows, messages,
 * attachments, groups, friend groupings, recent entries, meetings, collects, invitations and apps.
 * Most methods build ContentValues or ?-placeholder selections, call the ContentResolver with
 * BAProvider's URIs and projections, and map each cursor row to a data object. A few methods run
 * raw SQL on the static SQLiteDatabase, which exists only after setDBName and then the constructor
 * have run. Relation rows tie a USERID to a PARENTID by TYPE: 1 for organizations, 2 for friend
 * groupings, 3 for groups. User lookups share the static userTmpMap cache, which the user insert,
 * update and load methods keep filled.
 */
package com.bellelin.basdk.databases;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.bellelin.basdk.BAIM;
import com.bellelin.basdk.data.BAAVCmd;
import com.bellelin.basdk.data.BAApp;
import com.bellelin.basdk.data.BAAttach;
import com.bellelin.basdk.data.BACollect;
import com.bellelin.basdk.data.BAFriendGrouping;
import com.bellelin.basdk.data.BAFriendInvitation;
import com.bellelin.basdk.data.BAGroup;
import com.bellelin.basdk.data.BAGroupMsg;
import com.bellelin.basdk.data.BAMessage;
import com.bellelin.basdk.data.BANormalMsg;
import com.bellelin.basdk.data.BAOrganize;
import com.bellelin.basdk.data.BARecent;
import com.bellelin.basdk.data.BARelation;
import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.databases.BAProvider.APP;
import com.bellelin.basdk.databases.BAProvider.Attach;
import com.bellelin.basdk.databases.BAProvider.Collect;
import com.bellelin.basdk.databases.BAProvider.FriendGrouping;
import com.bellelin.basdk.databases.BAProvider.FriendInvitation;
import com.bellelin.basdk.databases.BAProvider.GroupMSG;
import com.bellelin.basdk.databases.BAProvider.Groups;
import com.bellelin.basdk.databases.BAProvider.Meeting;
import com.bellelin.basdk.databases.BAProvider.Message;
import com.bellelin.basdk.databases.BAProvider.Organize;
import com.bellelin.basdk.databases.BAProvider.Recent;
import com.bellelin.basdk.databases.BAProvider.Relation;
import com.bellelin.basdk.databases.BAProvider.User;
import com.bellelin.basdk.utilites.BALogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All state is static, so every method can be called without an instance; an instance exists only
 * so the constructor can open the database.
 */
public class BADataHelper {
	public static final String TAG = "BADataHelper";

	/**
	 * The object the database was opened from; the constructor compares its getDatabaseName with
	 * dbName so it reopens only when the name changed.
	 */
	private static BADB db;
	/**
	 * Handle used by every raw-SQL method here (insertInfo, the two cursor-returning searches, the
	 * id-list queries, updateTables, execSQL). It stays null until a constructor call with a
	 * non-empty dbName, so those methods need that call first.
	 */
	private static SQLiteDatabase database;
	/**
	 * Name of the database that the next constructor call opens. Changing it through setDBName or
	 * direct assignment does not reopen anything by itself.
	 */
	public static String dbName;
	/**
	 * Opens the database named by dbName into the static fields shared by all instances. With an
	 * empty or null name it does nothing and keeps any handle already open. With the name of the
	 * one already open it also keeps it, so constructing repeatedly is cheap. Example: after
	 * setDBName("a") the first construction opens a; setDBName("b") followed by another
	 * construction replaces both static fields with b's.
	 */
	public BADataHelper(Context context) {
		if (TextUtils.isEmpty(dbName)) {
			return;
		}
		if (db == null
				|| !dbName.equals(db.getDatabaseName())) {
			db = new BADB(context, dbName);
			database = db.getWritableDatabase();
		}
	}

	/**
	 * Writes one organization row keyed by its ID through the provider, using the column names
	 * that getOrgByOrgID and getOrgByParentID read back. Runs under the class lock, which only the
	 * other synchronized static methods also take.
	 */
	public synchronized static void insertOrganize(Context context,
			BAOrganize org) {
		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("_id", org.getID());
		values.put("PARENTID", org.getParentID());
		values.put("NAME", org.getName());
		values.put("ITEMINDEX", org.getIndex());
		cr.insert(Organize.CONTENT_URI, values);
	}

	/**
	 * Only records the name; construct a BADataHelper afterwards so that the raw-SQL methods use
	 * that database.
	 */
	public static void setDBName(String name) {
		dbName = name;
	}


	/**
	 * Writes every ContentValues in list straight into tableName as an SQLite REPLACE, so a row
	 * whose key already exists is deleted and rewritten rather than duplicated. All rows share one
	 * transaction, which commits only if the loop finishes; an exception before
	 * setTransactionSuccessful rolls back every row already written. SQLiteDatabase.replace
	 * catches SQLException itself and returns -1, so one bad row is skipped instead of aborting
	 * the batch. An empty list commits an empty transaction.
	 */
	public static  void insertInfo(String tableName, List<ContentValues> list) {
		database.beginTransaction();
		try {
			for (ContentValues contentValues : list) {
				database.replace(tableName, null, contentValues);
			}
			database.setTransactionSuccessful();
		} finally {
			// Runs even when the loop throws, so the transaction is always ended; without the
			// success mark it is rolled back.
			database.endTransaction();
		}

	}

	/**
	 * Overwrites the row whose _id equals org's ID with the same four columns insertOrganize
	 * writes. If no row has that ID, nothing is written, since this is an update and not an
	 * insert.
	 */
	public static void updateOrganize(Context context,
			BAOrganize org) {
		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("_id", org.getID());
		values.put("PARENTID", org.getParentID());
		values.put("NAME", org.getName());
		values.put("ITEMINDEX", org.getIndex());
		String whereClause = "_id=?";
		String[] args = { org.getID() };
		cr.update(Organize.CONTENT_URI, values, whereClause, args);
	}

	/**
	 * Returns the first matching row as a BAOrganize, or null when the provider returns no cursor
	 * or no row matches. getOrgsByUserID calls it once per relation row.
	 */
	public static BAOrganize getOrgByOrgID(Context context, String orgID) {
		ContentResolver cr = context.getContentResolver();
		String whereClause = "_id=?";
		String[] args = { orgID };
		Cursor cursor = cr.query(Organize.CONTENT_URI, Organize.Projection,
				whereClause, args, null);
		if (cursor == null) {
			return null;
		}
		BAOrganize org = null;
		if (cursor.moveToFirst()) {
			org = new BAOrganize();
			org.setName(cursor.getString(cursor.getColumnIndex("NAME")));
			org.setParentID(cursor.getString(cursor
					.getColumnIndex("PARENTID")));
			org.setID(cursor.getString(cursor.getColumnIndex("_id")));
			org.setIndex(cursor.getInt(cursor.getColumnIndex("ITEMINDEX")));
			org.setSsid(cursor.getString(cursor.getColumnIndex("SAASID")));
		}
		cursor.close();
		return org;
	}

	public static List<BAOrganize> getOrgByParentID(Context context,
			String parentID) {

		// A null parent becomes the empty string, the same key getAllOrgIdById starts from. Rows
		// whose PARENTID is SQL NULL are still not matched, because =? never equals NULL.
		if (parentID == null) {
			parentID = "";
		}
		List<BAOrganize> orgs = new ArrayList<BAOrganize>();
		ContentResolver cr = context.getContentResolver();
		String whereClause = "PARENTID =?";
		String[] args = { parentID };
		Cursor cursor = cr.query(Organize.CONTENT_URI, Organize.Projection,
				whereClause, args, null);
		if (cursor == null) {
			return orgs;
		}
		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			// A row that throws while being read is logged and skipped; the cursor still advances
			// after the catch, so one bad row does not end the loop.
			try {
				BAOrganize item = new BAOrganize();
				item.setID(cursor.getString(cursor
						.getColumnIndex("_id")));
				item.setIndex(cursor.getInt(cursor
						.getColumnIndex("ITEMINDEX")));
				item.setName(cursor.getString(cursor
						.getColumnIndex("NAME")));
				item.setSsid(cursor.getString(cursor.getColumnIndex("SAASID")));
				item.setParentID(cursor.getString(cursor.getColumnIndex("PARENTID")));
				orgs.add(item);
			} catch (Exception e) {
				e.printStackTrace();
			}
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return orgs;
	}

	/**
	 * Resolves every relation row under parentID, of any TYPE, to a user through getUserByID, so
	 * results come from userTmpMap when possible. Each USERID is taken once, in cursor order;
	 * empty ids and ids with no user row are left out. A null parentID returns an empty list
	 * without querying.
	 */
	public static List<BAUser> getUsersByParentID(Context context,
			String parentID) {
		List<BAUser> users = new ArrayList<BAUser>();
		if (parentID == null) {
			return users;
		}
		ContentResolver cr = context.getContentResolver();
		String whereClause = "PARENTID=?";
		String[] args = { parentID };
		Cursor cursor = cr.query(Relation.CONTENT_URI, Relation.Projection,
				whereClause, args, null);
		if (cursor == null) {
			return users;
		}
		boolean hasNext = cursor.moveToFirst();
		List<String> ids = new ArrayList<String>();
		while (hasNext) {
			String id = cursor.getString(cursor.getColumnIndex("USERID"));
			// ids records every id seen, including empty ones, before the empty check. contains is
			// a linear scan, so n rows cost up to n² comparisons. Example: USERID values u1, u2,
			// u1 give users u1 and u2, with u1's index taken from its first row.
			if (!ids.contains(id)) {
				ids.add(id);
			} else {
				hasNext = cursor.moveToNext();
				continue;
			}
			if (TextUtils.isEmpty(id)) {
				hasNext = cursor.moveToNext();
				continue;
			}
			BAUser user = getUserByID(context, id);
			if (user != null) {
				try {
					String index = cursor.getString(cursor
							.getColumnIndex("ITEMINDEX"));
					// Integer.valueOf throws for a null or non-numeric ITEMINDEX; the exception is
					// caught and the user is still added with whatever index it had. Because
					// getUserByID may return the cached object, the index is written onto the
					// instance shared through userTmpMap.
					user.setIndex(Integer.valueOf(index));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (user != null) {
				users.add(user);
			}
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return users;
	}

	/**
	 * Process-wide cache of users keyed by ID. It is filled by getUserByID, getAllMapUsers,
	 * insertUserInfo and updateUserInfo and emptied by removeDbUserTmp. It is a plain HashMap with
	 * no locking, and getAllMapUsers returns this same instance.
	 */
	public static Map<String, BAUser> userTmpMap = new HashMap<String, BAUser>();

	/**
	 * Same walk as the two-argument version, but it checks the caller's map first; the parameter
	 * hides the static field of the same name. A hit in that map is used as is, without the
	 * non-null SSID check that getUserByID applies to its own cache, and setIndex then changes the
	 * object stored in the caller's map.
	 */
	public static List<BAUser> getUsersByParentID(Context context, String parentID, Map<String, BAUser> userTmpMap) {
		List<BAUser> users = new ArrayList<BAUser>();
		if (parentID == null) {
			return users;
		}
		ContentResolver cr = context.getContentResolver();
		String whereClause = "PARENTID=?";
		String[] args = { parentID };
		BALogger.d("getUsersByParentID: 1");
		Cursor cursor = cr.query(Relation.CONTENT_URI, Relation.Projection,
				whereClause, args, null);
		BALogger.d("getUsersByParentID: 2");
		if (cursor == null) {
			return users;
		}
		boolean hasNext = cursor.moveToFirst();
		List<String> ids = new ArrayList<String>();
		while (hasNext) {
			String id = cursor.getString(cursor.getColumnIndex("USERID"));
			if (!ids.contains(id)) {
				ids.add(id);
			} else {
				hasNext = cursor.moveToNext();
				continue;
			}
			if (TextUtils.isEmpty(id)) {
				hasNext = cursor.moveToNext();
				continue;
			}
			BAUser user;
			if (userTmpMap.containsKey(id))
				user = userTmpMap.get(id);
			else
				user = getUserByID(context, id);
			if (user != null) {
				try {
					String index = cursor.getString(cursor
							.getColumnIndex("ITEMINDEX"));
					user.setIndex(Integer.valueOf(index));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (user != null) {
				users.add(user);
			}
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		Log.i(TAG, "getUsersByParentID: 3");
		return users;
	}

	/**
	 * Finds the TYPE 1 relation rows for userID and turns each non-empty PARENTID into an
	 * organization through getOrgByOrgID, at one extra query per row. Relation rows whose
	 * organization row is missing are dropped. An empty or null userID returns an empty list
	 * without querying.
	 */
	public static List<BAOrganize> getOrgsByUserID(Context context, String userID) {
		List<BAOrganize> orgs = new ArrayList<BAOrganize>();
		if (TextUtils.isEmpty(userID)) {
			return orgs;
		}
		ContentResolver cr = context.getContentResolver();
		String whereClause = "USERID=? and TYPE=?";
		String[] args = { userID, "1" };
		Cursor cursor = cr.query(Relation.CONTENT_URI, Relation.Projection,
				whereClause, args, null);
		if (cursor == null) {
			return orgs;
		}
		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			String parentID = cursor.getString(cursor
					.getColumnIndex("PARENTID"));
			if (TextUtils.isEmpty(parentID)) {
				hasNext = cursor.moveToNext();
				continue;
			}

			BAOrganize org = getOrgByOrgID(context, parentID);
			if (org != null) {
				orgs.add(org);
			}
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return orgs;
	}

	/**
	 * Puts the user into userTmpMap before the provider insert, so getUserByID can return this
	 * object even if the insert stores no row. _id holds the user's ID, the key that getUserByID
	 * and updateUserInfo match on.
	 */
	public static void insertUserInfo(Context context, BAUser user) {
		userTmpMap.put(user.getID(), user);
		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("_id", user.getID());
		values.put("NAME", user.getName());
		values.put("SEX", user.getSex());
		values.put("PIC", user.getPic());
		values.put("JOB", user.getJob());
		values.put("DEP", user.getDepartment());
		values.put("NAME", user.getName());
		values.put("NOTE", user.getNote());
		values.put("EMAIL", user.getEmail());
		values.put("STATUS", user.getStatus());
		values.put("NAMESP", user.getNameSP());
		values.put("MOBILE", user.getMobile());
		values.put("OPHONE", user.getOPhone());
		values.put("SAASID", user.getSsid());
		values.put("JOBNUMBER", user.getJobNum());
		values.put("ROOMNUMBER", user.getRoomNum());
		values.put("SHORTNUMBER", user.getShortNum());
		values.put("NAMEALLSP", user.getNameAllSP());
		values.put("BIRTHDAY", user.getBirthday());
		values.put("USERSTATUS", user.getUserStatus());
		values.put("LASTOFFDATE", user.getLastOffDate());
		cr.insert(User.CONTENT_URI, values);
	}

	/**
	 * Caches the object, then rewrites the columns of the row whose _id equals the user's ID; _id
	 * itself is left unchanged. With no existing row the update matches nothing, but the cache
	 * still holds the user.
	 */
	public static void updateUserInfo(Context context, BAUser user) {
		userTmpMap.put(user.getID(), user);
		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("SEX", user.getSex());
		values.put("PIC", user.getPic());
		values.put("JOB", user.getJob());
		values.put("DEP", user.getDepartment());
		values.put("NAME", user.getName());
		values.put("NOTE", user.getNote());
		values.put("EMAIL", user.getEmail());
		values.put("STATUS", user.getStatus());
		values.put("NAMESP", user.getNameSP());
		values.put("MOBILE", user.getMobile());
		values.put("OPHONE", user.getOPhone());
		values.put("SAASID", user.getSsid());
		values.put("BIRTHDAY", user.getBirthday());
		values.put("NAMEALLSP", user.getNameAllSP());
		values.put("JOBNUMBER", user.getJobNum());
		values.put("ROOMNUMBER", user.getRoomNum());
		values.put("SHORTNUMBER", user.getShortNum());
		values.put("USERSTATUS", user.getUserStatus());
		values.put("LASTOFFDATE", user.getLastOffDate());
		values.put("LEVEL", user.getLevel());
		String whereClause = "_id=?";
		String[] args = { user.getID() };
		cr.update(User.CONTENT_URI, values, whereClause, args);
	}

	/**
	 * Serves from userTmpMap only when the cached user has a non-null SSID. Otherwise it queries
	 * the User table and, on a hit, replaces the cache entry with the freshly built user. When no
	 * row matches, it returns null and leaves the cache as it was. Callers get the shared cached
	 * object, so changes they make to it are seen by later lookups.
	 */
	public static BAUser getUserByID(Context context, String id) {

		// A user whose stored SAASID is null is reloaded, re-cached and still has a null SSID, so
		// each later lookup of that id queries the provider again.
		if(userTmpMap.containsKey(id)&&userTmpMap.get(id).getSsid()!=null){
			return userTmpMap.get(id);
		}
		ContentResolver cr = context.getContentResolver();
		String whereClause = "_id=?";
		String[] args = { id };
		Cursor cursor = cr.query(User.CONTENT_URI, User.Projection,
				whereClause, args, null);
		if (cursor == null) {
			return null;
		}
		BAUser user = null;
		if (cursor.moveToFirst()) {
			user = initUser(cursor);
			userTmpMap.put(id,user);
		}
		cursor.close();
		return user;
	}

	/**
	 * A null or empty uid clears the whole cache. Any other value evicts just that user, so the
	 * next getUserByID reads it from the provider again.
	 */
	public static void removeDbUserTmp(String uid){
		if(TextUtils.isEmpty(uid))
			userTmpMap.clear();
		else
			userTmpMap.remove(uid);
	}
	/**
	 * Rebuilds the cache from every User row and returns userTmpMap itself rather than a copy, so
	 * later cache changes show through the returned map. The cache is cleared before the query, so
	 * when the provider returns no cursor the method returns null and the cache stays empty. Rows
	 * with an empty _id are skipped.
	 */
	public static Map<String, BAUser> getAllMapUsers(Context context) {
		removeDbUserTmp("");
		ContentResolver cr = context.getContentResolver();
		Cursor cursor = cr.query(User.CONTENT_URI, User.Projection, null, null,
				null);
		if (cursor == null) {
			return null;
		}
		BAUser user;
		boolean b = cursor.moveToFirst();
		while (b){
			String id = cursor.getString(cursor.getColumnIndex("_id"));
			if (!TextUtils.isEmpty(id)) {
				user = initUser(cursor);
				userTmpMap.put(user.getID(), user);
			}
			b = cursor.moveToNext();
		}
		cursor.close();
		return userTmpMap;
	}



	/**
	 * Maps the current cursor row to a new BAUser without moving the cursor. It also reads LOGIN,
	 * EXTDATA, EXTDATA1, EXTDATA2 and LEVEL, so the cursor must come from a query whose projection
	 * has all of these; every caller in this class passes User.Projection.
	 */
	public static BAUser initUser(Cursor cursor) {
		BAUser user = new BAUser();
		user.setID(cursor.getString(cursor.getColumnIndex("_id")));
		user.setSex(cursor.getString(cursor.getColumnIndex("SEX")));
		user.setPic(cursor.getString(cursor.getColumnIndex("PIC")));
		user.setJob(cursor.getString(cursor.getColumnIndex("JOB")));
		user.setDepartment(cursor.getString(cursor.getColumnIndex("DEP")));
		user.setName(cursor.getString(cursor.getColumnIndex("NAME")));
		user.setNote(cursor.getString(cursor.getColumnIndex("NOTE")));
		user.setEmail(cursor.getString(cursor.getColumnIndex("EMAIL")));
		user.setLogin(cursor.getString(cursor.getColumnIndex("LOGIN")));
		user.setStatus(cursor.getInt(cursor.getColumnIndex("STATUS")));
		user.setNameSP(cursor.getString(cursor.getColumnIndex("NAMESP")));
		user.setMobile(cursor.getString(cursor.getColumnIndex("MOBILE")));
		user.setOPhone(cursor.getString(cursor.getColumnIndex("OPHONE")));
		user.setSsid(cursor.getString(cursor.getColumnIndex("SAASID")));
		user.setBirthday(cursor.getLong(cursor.getColumnIndex("BIRTHDAY")));
		user.setNameAllSP(cursor.getString(cursor
				.getColumnIndex("NAMEALLSP")));
		user.setJobNum(cursor.getString(cursor.getColumnIndex("JOBNUMBER")));
		user.setRoomNum(cursor.getString(cursor
				.getColumnIndex("ROOMNUMBER")));
		user.setShortNum(cursor.getString(cursor
				.getColumnIndex("SHORTNUMBER")));
		user.setExtData(cursor.getString(cursor.getColumnIndex("EXTDATA")));
		user.setExtData1(cursor.getString(cursor.getColumnIndex("EXTDATA1")));
		user.setExtData2(cursor.getString(cursor.getColumnIndex("EXTDATA2")));
		user.setUserStatus(cursor.getInt(cursor.getColumnIndex("USERSTATUS")));
		user.setLastOffDate(cursor.getString(cursor.getColumnIndex("LASTOFFDATE")));
		user.setLevel(cursor.getInt(cursor.getColumnIndex("LEVEL")));
		return user;
	}

	/**
	 * Adds one relation row unless a row with the same PARENTID, TYPE and USERID already exists,
	 * which keeps that triple unique for callers that go through here. A null relation is ignored,
	 * and if the existence query returns no cursor the insert goes ahead. The method is
	 * synchronized, so two callers of it cannot both pass the check and insert the same triple.
	 */
	public synchronized static void insertRelation(Context context,
			BARelation relation) {
		if (relation == null) {
			return;
		}

		String[] args = new String[] { relation.getParentID(),
				relation.getType(), relation.getChildID() };
		Cursor cursor = context.getContentResolver().query(
				Relation.CONTENT_URI,
				Relation.Projection,
				"PARENTID=? and TYPE=? and USERID=? ", args, null);
		if (cursor != null) {
			if (cursor.getCount() == 0) {
				cursor.close();
			} else {
				cursor.close();
				return;
			}
		}
		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("PARENTID", relation.getParentID());
		values.put("SAASID", relation.getSsid());
		values.put("TYPE", relation.getType());
		values.put("USERID", relation.getChildID());
		values.put("ITEMINDEX", relation.getIndex());
		values.put("ExtData", relation.getExtData());
		values.put("ExtData1", relation.getExtData1());
		values.put("ExtData2", relation.getExtData2());
		cr.insert(Relation.CONTENT_URI, values);
	}

	/**
	 * Adds one TYPE 3 relation per id, with the group as parent and the group's SSID.
	 * insertRelation skips members already present, so re-adding an id leaves the table unchanged.
	 * Each id costs a query and possibly an insert.
	 */
	public static void addGroupMembers(Context context, BAGroup myGroup,
			List<String> ids) {
		for (String id : ids) {
			BARelation relation = new BARelation();
			relation.setType("3");
			relation.setChildID(id);
			relation.setParentID(myGroup.getID());
			relation.setSsid(myGroup.getSsid());
			BADataHelper.insertRelation(context, relation);
		}
	}

	public static void removeGroupMembers(Context context, BAGroup myGroup,
			List<String> ids) {
		String whereClause = "TYPE=? and PARENTID=? and USERID=?";
		String[] args = new String[] { "3",
				myGroup.getID(), "" };
		for (String id : ids) {
			// The same args array is reused and only its USERID slot changes, with one delete per
			// id. Example: ids [a, b] issue deletes with args [3, gid, a] and then [3, gid, b].
			args[2] = id;
			context.getContentResolver().delete(Relation.CONTENT_URI,
					whereClause, args);
		}
	}

	/**
	 * Deletes every TYPE 1 relation row, the kind read by getOrgsByUserID and getUserIdsByOrgId;
	 * the organization rows themselves stay.
	 */
	public static void clearOrgRelation(Context context) {
		ContentResolver cr = context.getContentResolver();
		String where = "TYPE=?";
		String[] args = new String[] { "1" };
		cr.delete(Relation.CONTENT_URI, where, args);
	}

	public static void deleteRelation(Context context, BARelation r) {
		if (r == null) {
			return;
		}
		String where;
		String[] args;
		// With an empty or null child ID, the USERID condition is dropped and every row under that
		// parent and type is deleted; otherwise only that one user's row goes. A null relation is
		// ignored.
		if (TextUtils.isEmpty(r.getChildID())) {
			where = "PARENTID=? and TYPE=?";
			args = new String[] { r.getParentID(), r.getType() };
		} else {
			where = "PARENTID=? and USERID=? and TYPE=?";
			args = new String[] { r.getParentID(), r.getChildID(), r.getType() };
		}
		context.getContentResolver().delete(Relation.CONTENT_URI, where, args);
	}

	/**
	 * Removes the user's TYPE 2 rows under every parent at once, that is, from all friend
	 * groupings; an empty uid is ignored.
	 */
	public static void deleteRelationByUserId(Context context, String uid) {
		if (TextUtils.isEmpty(uid)) {
			return;
		}
		String where = "TYPE=? and USERID=?";
		String[] args = new String[] { "2", uid };
		context.getContentResolver().delete(Relation.CONTENT_URI, where, args);
	}

	/**
	 * Finds a Message row by _id, limited to TYPE 0 or 5. getMassMsgByID uses 1 or 5, so a TYPE 5
	 * row is returned by both, and a TYPE 3 row by neither.
	 */
	public static BANormalMsg getNormalMsgByID(Context context, String msgID) {
		ContentResolver cr = context.getContentResolver();
		String whereClause = "_id=? and (TYPE=? or TYPE=?)";
		String[] args = new String[] { msgID, "0", "5" };
		Cursor cursor = cr.query(Message.CONTENT_URI, Message.Projection,
				whereClause, args, null);
		if (cursor == null) {
			return null;
		}
		BANormalMsg msg = null;
		if (cursor.moveToFirst()) {
			msg = initNormalMsgByCur(cursor);
		}
		cursor.close();
		return msg;
	}

	/**
	 * Returns all TYPE 3 messages for appCode in provider order. It returns null, not an empty
	 * list, when the provider gives no cursor.
	 */
	public static List<BANormalMsg> getAppMsgByAppCode(Context context,
			String appCode) {
		List<BANormalMsg> msgs = new ArrayList<BANormalMsg>();
		ContentResolver cr = context.getContentResolver();
		String whereClause = "APPCODE=? and TYPE=?";
		String[] args = new String[] { appCode, "3" };
		Cursor cursor = cr.query(Message.CONTENT_URI, Message.Projection,
				whereClause, args, null);
		if (cursor == null) {
			return null;
		}
		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			msgs.add(initNormalMsgByCur(cursor));
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return msgs;
	}

	public static BANormalMsg getAppMsgByID(Context context, String msgID) {
		ContentResolver cr = context.getContentResolver();
		String whereClause = "_id=? and TYPE=?";
		String[] args = new String[] { msgID, "3" };
		Cursor cursor = cr.query(Message.CONTENT_URI, Message.Projection,
				whereClause, args, null);
		if (cursor == null) {
			return null;
		}
		BANormalMsg msg = null;
		if (cursor.moveToFirst()) {
			msg = initNormalMsgByCur(cursor);
		}
		cursor.close();
		return msg;
	}

	/**
	 * Like getAppMsgByID, but APPCODE must match too, so the same _id under another code gives
	 * null.
	 */
	public static BANormalMsg getAppMsgByCodeAndID(Context context,
			String msgID, String code) {
		ContentResolver cr = context.getContentResolver();
		String whereClause = "_id=? and TYPE=? and APPCODE=?";
		String[] args = new String[] { msgID, "3", code };
		Cursor cursor = cr.query(Message.CONTENT_URI, Message.Projection,
				whereClause, args, null);
		if (cursor == null) {
			return null;
		}
		BANormalMsg msg = null;
		if (cursor.moveToFirst()) {
			msg = initNormalMsgByCur(cursor);
		}
		cursor.close();
		return msg;
	}

	/**
	 * Shares TYPE 5 with getNormalMsgByID, so a TYPE 5 message is reachable through both lookups.
	 */
	public static BANormalMsg getMassMsgByID(Context context, String id) {
		ContentResolver cr = context.getContentResolver();
		String whereClause = "_id=? and (TYPE=? or TYPE=?)";
		String[] args = new String[] { id, "1", "5" };
		Cursor cursor = cr.query(Message.CONTENT_URI, Message.Projection,
				whereClause, args, null);
		if (cursor == null) {
			return null;
		}
		BANormalMsg msg = null;
		if (cursor.moveToFirst()) {
			msg = initNormalMsgByCur(cursor);
		}
		cursor.close();
		return msg;
	}

	/**
	 * Runs a raw query on the static database and returns the open cursor, which the caller must
	 * close. The inner UNION gives every Message row a newfrom column holding the other party:
	 * FROMID for rows not sent by the logged-in user, TOID for rows that user sent. The outer
	 * query keeps rows whose SUBJECT contains key, groups them by that party, and adds _count with
	 * the number of matches per party.
	 */
	public static Cursor searchNormalMsg(String key) {
		String userId = BAIM.getInstance().getLoginInfo().getUserID();
		// key is wrapped in % on both sides, so "abc" becomes "%abc%" and matches anywhere in
		// SUBJECT. A % or _ inside key also acts as a LIKE wildcard, and SQLite's LIKE ignores
		// case only for ASCII letters.
		String[] args = new String[] { userId, userId, "%" + key + "%" };

		StringBuffer sql = new StringBuffer();
		sql.append("SELECT *");
		sql.append(", count(*) as ");
		sql.append("_count");
		sql.append(" FROM ");
		sql.append("( SELECT *, ");
		sql.append("FROMID");
		sql.append(" as newfrom from ");
		sql.append(Message.Table_Name);
		sql.append(" WHERE ");
		sql.append("FROMID");
		// UNION, unlike UNION ALL, merges rows that are identical in every column including
		// newfrom. A message the user sent to themselves falls only in the second branch, with
		// newfrom equal to the user.
		sql.append(" !=? UNION SELECT *, ");
		sql.append("TOID");
		sql.append(" as newfrom from ");
		sql.append(Message.Table_Name);
		sql.append(" WHERE ");
		sql.append("FROMID");
		sql.append(" =?) as newtable WHERE newtable.");
		sql.append("SUBJECT");
		sql.append(" LIKE ? GROUP BY newtable.newfrom");
		// Example: with logged-in user me, rows (me to p1, "hi"), (p1 to me, "hi there") and (p2
		// to me, "bye") searched for "hi" yield one row with newfrom p1 and _count 2. The other
		// columns of that row come from one of the grouped messages, and SQLite does not specify
		// which.
		return database.rawQuery(sql.toString(), args);
	}

	/**
	 * When chatId is the logged-in user (compared ignoring case), a row needs both FROMID and TOID
	 * equal to it, so only messages to oneself match; for any other chatId, either side matching
	 * is enough. Results are newest first by DATE. An empty list is returned when nothing matches
	 * or there is no cursor.
	 */
	public static List<BAMessage> searchNormalMsgByChatId(Context context,
			String chatId, String key) {
		List<BAMessage> msgList = new ArrayList<BAMessage>();
		String where;
		if (chatId.equalsIgnoreCase(BAIM.getInstance().getLoginInfo()
				.getUserID())) {
			where = "(FROMID=? and TOID=?) and SUBJECT LIKE ?";
		} else {
			where = "(FROMID=? or TOID=?) and SUBJECT LIKE ?";
		}
		String[] args = new String[] { chatId, chatId, "%" + key + "%" };
		Cursor cursor = context.getContentResolver().query(Message.CONTENT_URI,
				Message.Projection, where, args, "DATE desc");
		if (cursor == null || cursor.getCount() == 0) {
			if (cursor != null) cursor.close();
			return msgList;
		}
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			msgList.add(initNormalMsgByCur(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		return msgList;
	}

	/**
	 * Returns the group's messages whose SUBJECT contains key, newest first, each built by
	 * initGroupMsgByCur, with the same % wrapping as searchNormalMsg.
	 */
	public static List<BAMessage> searchGMsgByChatId(Context context,
			String chatId, String key) {
		List<BAMessage> msgList = new ArrayList<BAMessage>();
		String where = "GROUPID=? and SUBJECT Like ?";
		String[] args = new String[] { chatId, "%" + key + "%" };
		Cursor cursor = context.getContentResolver().query(
				GroupMSG.CONTENT_URI, GroupMSG.Projection, where, args,
				"DATE desc");

		if (cursor == null || cursor.getCount() == 0) {
			if (cursor != null) cursor.close();
			return msgList;
		}
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			msgList.add(initGroupMsgByCur(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		return msgList;
	}

	/**
	 * Returns an open cursor, which the caller closes, with one row per GROUPID among group
	 * messages whose SUBJECT contains key. _count is the number of matching messages in that
	 * group. The extra DATE column repeats a value from one of the grouped rows, not necessarily
	 * the newest, because SQLite takes bare columns from an unspecified row.
	 */
	public static Cursor searchGMsg(String key) {
		String[] args = new String[] { "%" + key + "%" };
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT ");
		sql.append("* ");
		sql.append(", count(");
		sql.append("GROUPID");
		sql.append(") as ");
		sql.append("_count");
		sql.append(", ");
		sql.append("DATE");
		sql.append(" FROM ");
		sql.append(GroupMSG.Table_Name);
		sql.append(" WHERE ");
		sql.append("SUBJECT");
		sql.append(" LIKE ? GROUP BY ");
		sql.append("GROUPID");
		return database.rawQuery(sql.toString(), args);
	}

	/**
	 * Sorts TYPE 3 messages by DATE descending and maps only the first row; it returns null when
	 * there are none.
	 */
	public static BANormalMsg getLastNoticeMsg(Context context) {
		ContentResolver cr = context.getContentResolver();
		String whereClause = "TYPE=?";
		String sortOrder = "DATE desc";
		String[] args = new String[] { String.valueOf(3) };
		Cursor cursor = cr.query(Message.CONTENT_URI, Message.Projection,
				whereClause, args, sortOrder);
		if (cursor == null) {
			return null;
		}
		BANormalMsg msg = null;
		if (cursor.moveToFirst()) {
			msg = initNormalMsgByCur(cursor);
		}
		cursor.close();
		return msg;
	}

	public static BANormalMsg getLastNoticeMsg(Context context, String appCode) {
		ContentResolver cr = context.getContentResolver();
		String whereClause = "TYPE=? and APPCODE=?";
		String sortOrder = "DATE desc";
		String[] args = new String[] { String.valueOf(3), appCode };
		Cursor cursor = cr.query(Message.CONTENT_URI, Message.Projection,
				whereClause, args, sortOrder);
		if (cursor == null) {
			return null;
		}
		BANormalMsg msg = null;
		if (cursor.moveToFirst()) {
			msg = initNormalMsgByCur(cursor);
		}
		cursor.close();
		return msg;
	}

	/**
	 * Counts the TYPE 3 rows for appCode that have STATUS 4, by fetching them and reading
	 * getCount. setAllNoticeRead sets STATUS to 5 for the same TYPE and code, after which this
	 * returns 0 for that code until new STATUS 4 rows arrive.
	 */
	public static int getUnreadNoticeCount(Context context, String appCode) {
		ContentResolver cr = context.getContentResolver();
		String whereClause = "TYPE=? and STATUS=? and APPCODE=?";
		String[] args = new String[] { String.valueOf(3),
				String.valueOf(4), appCode };
		Cursor cursor = cr.query(Message.CONTENT_URI, Message.Projection,
				whereClause, args, null);
		if (cursor == null) {
			return 0;
		}
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * Reads the COUNT stored on the app row through getAppByCode instead of counting messages, so
	 * it reflects the last updateAppCount rather than the Message table. It returns 0 directly
	 * only when getAppByCode returns null; with no cursor, getAppByCode hands back an unfilled
	 * BAApp and this returns that object's default count.
	 */
	public static int getUnreadNoticeCountByNotify(Context context,
			String appCode) {
		BAApp app = getAppByCode(context, appCode);
		return app == null ? 0 : app.getCount();
	}

	public static void setAllNoticeRead(Context context, String appCode) {
		ContentValues values = new ContentValues();
		values.put("STATUS", 5);
		String whereClause = "TYPE=? and APPCODE=?";
		String[] args = new String[] { String.valueOf(3), appCode };
		context.getContentResolver().update(Message.CONTENT_URI, values,
				whereClause, args);
	}

	/**
	 * Builds a BANormalMsg from the current row. Every caller in this class queries with
	 * Message.Projection, so the cursor carries every column read here.
	 */
	public static BANormalMsg initNormalMsgByCur(Cursor cursor) {
		BANormalMsg msg = new BANormalMsg();
		msg.setId(cursor.getString(cursor.getColumnIndex("_id")));
		msg.setReceivers(cursor.getString(cursor.getColumnIndex("TOID")));
		msg.setFromID(cursor.getString(cursor.getColumnIndex("FROMID")));
		msg.setDate(cursor.getLong(cursor.getColumnIndex("DATE")));
		msg.setType(cursor.getInt(cursor.getColumnIndex("TYPE")));
		msg.setRecNames(cursor.getString(cursor.getColumnIndex("TONAME")));
		msg.setStatus(cursor.getInt(cursor.getColumnIndex("STATUS")));
		msg.setSubject(cursor.getString(cursor.getColumnIndex("SUBJECT")));
		msg.setFromName(cursor.getString(cursor
				.getColumnIndex("SENDERNAME")));
		msg.setContentType(cursor.getString(cursor
				.getColumnIndex("CONTENTTYPE")));
		msg.setSsid(cursor.getString(cursor.getColumnIndex("SSID")));
		msg.setIsOpen(cursor.getInt(cursor.getColumnIndex("ISOPEN")));
		msg.setFlag(cursor.getInt(cursor.getColumnIndex("FLAG")));
		msg.setMsgExtType(cursor.getString(cursor
				.getColumnIndex("EXTTYPE")));
		msg.setOpenDate(cursor.getLong(cursor.getColumnIndex("OPENDATE")));
		msg.setDataPath(cursor.getString(cursor.getColumnIndex("DATAPATH")));
		msg.setExtData(cursor.getString(cursor.getColumnIndex("EXTDATA")));
		msg.setAttachments(cursor.getString(cursor
				.getColumnIndex("ATTACHMENTS")));
		msg.setBody(cursor.getString(cursor.getColumnIndex("BODY")));
		msg.setDirection(cursor.getInt(cursor.getColumnIndex("DIRECTION")));
		msg.setAppCode(cursor.getString(cursor.getColumnIndex("APPCODE")));
		return msg;
	}

	/**
	 * Writes a new Message row keyed by the message's id; what a second insert with the same id
	 * does is up to the provider. The dates are stored as returned by getDate(false) and
	 * getOpenDate(false), and initNormalMsgByCur reads them back with getLong.
	 */
	public synchronized static void insertNormalMsg(Context context,
			BANormalMsg msg) {
		ContentValues values = new ContentValues();
		values.put("_id", msg.getId());
		values.put("TOID", msg.getReceivers());
		values.put("FROMID", msg.getFromID());
		values.put("DATE", msg.getDate(false));
		values.put("TYPE", msg.getType());
		values.put("TONAME", msg.getRecNames());
		values.put("STATUS", msg.getStatus());
		values.put("SUBJECT", msg.getSubject());
		values.put("BODY", msg.getBody());
		values.put("SENDERNAME", msg.getFromName());
		values.put("CONTENTTYPE", msg.getContentType());
		values.put("SOURCEMSGID", msg.getSourceMsgID());
		values.put("DIRECTION", msg.getDirection());
		values.put("SSID", msg.getSsid());
		values.put("ISOPEN", msg.getIsOpen());
		values.put("FLAG", msg.getFlag());
		values.put("EXTTYPE", msg.getMsgExtType());
		values.put("OPENDATE", msg.getOpenDate(false));
		values.put("DATAPATH", msg.getDataPath());
		values.put("EXTDATA", msg.getExtData());
		values.put("ATTACHMENTS", msg.getAttachments());
		values.put("APPCODE", msg.getAppCode());
		context.getContentResolver().insert(Message.CONTENT_URI, values);
	}

	/**
	 * Attachment rows point to their message through MSGID, the column that getAttachs,
	 * deleteAttachByMsg and updateAttachName select on; lookups of a single attachment use ID.
	 */
	public synchronized static void insertAttach(Context context,
			BAAttach attach) {
		ContentValues values = new ContentValues();
		values.put("ID", attach.getId());
		values.put("HOST", attach.getFsHost());
		values.put("MSGID", attach.getMsgID());
		values.put("MSGTYPE", attach.getMsgType());
		values.put("NAME", attach.getName());
		values.put("PATH", attach.getPath());
		values.put("SIZE", attach.getSize());
		values.put("EXTRA", attach.getExtraData());
		values.put("STATUS", attach.getStatus());
		values.put("TYPE", attach.getType());
		context.getContentResolver().insert(Attach.CONTENT_URI, values);
	}

	public static List<BAAttach> getAttachs(Context context, String msgID) {
		String whereClause = "MSGID=?";
		String[] args = new String[] { msgID };
		List<BAAttach> list = new ArrayList<BAAttach>();
		Cursor cursor = context.getContentResolver().query(Attach.CONTENT_URI,
				Attach.Projection, whereClause, args, null);
		// Null comes back only when the provider gives no cursor; a message without attachments
		// yields an empty list. deleteMsgs checks for the null.
		if (cursor == null) {
			return null;
		}

		BAAttach attach = null;
		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			attach = initAttachByCur(cursor);
			list.add(attach);
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return list;
	}

	public static BAAttach initAttachByCur(Cursor cursor) {
		BAAttach attach = new BAAttach();
		attach.setId(cursor.getString(cursor.getColumnIndex("ID")));
		attach.setFsHost(cursor.getString(cursor.getColumnIndex("HOST")));
		attach.setMsgID(cursor.getString(cursor.getColumnIndex("MSGID")));
		attach.setMsgType(cursor.getInt(cursor.getColumnIndex("MSGTYPE")));
		attach.setName(cursor.getString(cursor.getColumnIndex("NAME")));
		attach.setPath(cursor.getString(cursor.getColumnIndex("PATH")));
		attach.setSize(cursor.getLong(cursor.getColumnIndex("SIZE")));
		attach.setExtraData(cursor.getString(cursor.getColumnIndex("EXTRA")));
		attach.setStatus(cursor.getInt(cursor.getColumnIndex("STATUS")));
		attach.setType(cursor.getInt(cursor.getColumnIndex("TYPE")));
		return attach;
	}

	/**
	 * Writes a full group row keyed by its ID; updateGroupInfo later rewrites only a subset of
	 * these columns.
	 */
	public synchronized static void insertGroup(Context context, BAGroup group) {
		ContentValues values = new ContentValues();
		values.put("_id", group.getID());
		values.put("NAME", group.getName());
		values.put("SSID", group.getSsid());
		values.put("ITEMINDEX", group.getIndex());
		values.put("TYPE", group.getType());
		values.put("OWNERID", group.getOwnerID());
		values.put("OWNERNAME", group.getOwnerName());
		values.put("PIC", group.getPic());
		values.put("USERCOUNT", group.getUserCount());
		values.put("FLAG", group.getFlag());
		values.put("VISITERACE", group.getVisitorAce());
		values.put("CREATEDATE", group.getCreateDate());
		values.put("MEMBERCOUNT", group.getMemberCount());
		values.put("NOTE", group.getNote());
		values.put("DESC", group.getDesc());
		values.put("TAG", group.getTag());
		values.put("GROUPMUTESTATUS", group.getGroupMuteStatus());
		context.getContentResolver().insert(Groups.CONTENT_URI, values);
	}

	/**
	 * type is bound as its decimal string, so 2 becomes "2"; the count comes from fetching every
	 * matching row.
	 */
	public static int getGroupCountByType(Context context, int type) {
		String whereClause = "TYPE=?";
		String[] args = new String[] { type + "" };
		Cursor cursor = context.getContentResolver().query(Groups.CONTENT_URI,
				Groups.Projection, whereClause, args, null);
		if (cursor == null) {
			return 0;
		}
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	public static List<BAGroup> getGroupsByType(Context context, int type) {
		List<BAGroup> list = new ArrayList<BAGroup>();
		String whereClause = "TYPE=?";
		String[] args = new String[] { type + "" };
		Cursor cursor = context.getContentResolver().query(Groups.CONTENT_URI,
				Groups.Projection, whereClause, args, null);
		if (cursor == null) {
			return list;
		}
		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			BAGroup group = initGroupByCursor(cursor);
			list.add(group);
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return list;
	}

	/**
	 * Private mapper shared by getGroupsByType, getGroups and getGroupByID, all of which query
	 * with Groups.Projection.
	 */
	private static BAGroup initGroupByCursor(Cursor cursor) {
		BAGroup group = new BAGroup();
		group.setID(cursor.getString(cursor.getColumnIndex("_id")));
		group.setName(cursor.getString(cursor.getColumnIndex("NAME")));
		group.setSsid(cursor.getString(cursor.getColumnIndex("SSID")));
		group.setIndex(cursor.getInt(cursor.getColumnIndex("ITEMINDEX")));
		group.setType(cursor.getInt(cursor.getColumnIndex("TYPE")));
		group.setOwnerID(cursor.getString(cursor.getColumnIndex("OWNERID")));
		group.setOwnerName(cursor
				.getString(cursor.getColumnIndex("OWNERNAME")));
		group.setPic(cursor.getString(cursor.getColumnIndex("PIC")));
		group.setUserCount(cursor.getInt(cursor.getColumnIndex("USERCOUNT")));
		group.setFlag(cursor.getInt(cursor.getColumnIndex("FLAG")));
		group.setVisitorAce(cursor
				.getInt(cursor.getColumnIndex("VISITERACE")));
		group.setCreateDate(cursor.getString(cursor
				.getColumnIndex("CREATEDATE")));
		group.setNote(cursor.getString(cursor.getColumnIndex("NOTE")));
		group.setDesc(cursor.getString(cursor.getColumnIndex("DESC")));
		group.setTag(cursor.getString(cursor.getColumnIndex("TAG")));
		group.setMemberCount(cursor.getInt(cursor
				.getColumnIndex("MEMBERCOUNT")));
		group.setGroupMuteStatus(cursor.getInt(cursor
				.getColumnIndex("GROUPMUTESTATUS")));
		return group;
	}

	public static List<BAGroup> getGroups(Context context) {
		List<BAGroup> list = new ArrayList<BAGroup>();
		Cursor cursor = context.getContentResolver().query(Groups.CONTENT_URI,
				Groups.Projection, null, null, null);
		if (cursor == null) {
			return list;
		}
		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			BAGroup group = initGroupByCursor(cursor);
			list.add(group);
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return list;
	}

	/**
	 * loadRecentListByCur calls this for each recent entry it reads, to detect group entries whose
	 * group row is gone.
	 */
	public static BAGroup getGroupByID(Context context, String id) {
		ContentResolver cr = context.getContentResolver();
		String whereClause = "_id=?";
		String[] args = new String[] { id };
		Cursor cursor = cr.query(Groups.CONTENT_URI, Groups.Projection,
				whereClause, args, null);
		if (cursor == null) {
			return null;
		}
		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		BAGroup g = initGroupByCursor(cursor);
		cursor.close();
		return g;
	}

	/**
	 * Deletes every group row but leaves relation, recent and message rows; deleteGroup is the
	 * per-group variant that also removes members and recent entries.
	 */
	public static void clearGroups(Context context) {
		context.getContentResolver().delete(Groups.CONTENT_URI, null, null);
	}

	/**
	 * A group message keeps its group in GROUPID instead of TOID and has no TONAME or APPCODE
	 * column.
	 */
	public synchronized static void insertGMsg(Context context, BAGroupMsg msg) {
		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("_id", msg.getId());
		values.put("FROMID", msg.getFromID());
		values.put("DATE", msg.getDate(false));
		values.put("TYPE", msg.getType());
		values.put("GROUPID", msg.getGroupID());
		values.put("STATUS", msg.getStatus());
		values.put("SUBJECT", msg.getSubject());
		values.put("BODY", msg.getBody());
		values.put("SENDERNAME", msg.getFromName());
		values.put("CONTENTTYPE", msg.getContentType());
		values.put("DIRECTION", msg.getDirection());
		values.put("SSID", msg.getSsid());
		values.put("ISOPEN", msg.getIsOpen());
		values.put("FLAG", msg.getFlag());
		values.put("EXTTYPE", msg.getMsgExtType());
		values.put("OPENDATE", msg.getOpenDate(false));
		values.put("DATAPATH", msg.getDataPath());
		values.put("EXTDATA", msg.getExtData());
		values.put("ATTACHMENTS", msg.getAttachments());
		cr.insert(GroupMSG.CONTENT_URI, values);
	}

	/**
	 * Returns null both when there is no cursor and when no row has this _id.
	 */
	public static BAGroupMsg getGMsgByID(Context context, String msgID) {
		ContentResolver cr = context.getContentResolver();
		String whereClause = "_id=?";
		String[] args = new String[] { msgID };
		Cursor cursor = cr.query(GroupMSG.CONTENT_URI, GroupMSG.Projection,
				whereClause, args, null);

		if (cursor == null) {
			return null;
		}

		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		BAGroupMsg msg = initGroupMsgByCur(cursor);
		cursor.close();
		return msg;
	}

	/**
	 * Lists one-to-one messages before group messages with the given STATUS. Both helpers fetch
	 * only the _id column, so each returned object carries just its id and its runtime class,
	 * which is enough for deleteMsgs to choose the table.
	 */
	public static List<BAMessage> getMsgsByStatus(Context context, int status) {
		List<BAMessage> list = new ArrayList<BAMessage>();
		List<BANormalMsg> normalMsgs = getNormalMsgByStatus(context, status);
		list.addAll(normalMsgs);
		List<BAGroupMsg> gropMsgByStatus = getGropMsgByStatus(context, status);
		list.addAll(gropMsgByStatus);
		return list;
	}

	public static List<BAGroupMsg> getGropMsgByStatus(Context context,
			int status) {
		List<BAGroupMsg> list = new ArrayList<BAGroupMsg>();
		String whereClause = "STATUS=?";
		String[] args = new String[] { status + "" };
		Cursor cursor = context.getContentResolver().query(GroupMSG.CONTENT_URI,
				new String[] { "_id" }, whereClause, args, null);
		if (cursor == null) {
			return list;
		}

		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			BAGroupMsg msg = new BAGroupMsg();
			msg.setId(cursor.getString(cursor.getColumnIndex("_id")));
			list.add(msg);
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return list;
	}

	public static List<BANormalMsg> getNormalMsgByStatus(Context context,
			int status) {
		List<BANormalMsg> list = new ArrayList<BANormalMsg>();
		String whereClause = "STATUS=?";
		String[] args = new String[] { status + "" };
		Cursor cursor = context.getContentResolver().query(Message.CONTENT_URI,
				new String[] { "_id" }, whereClause, args, null);
		if (cursor == null) {
			return list;
		}

		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			BANormalMsg msg = new BANormalMsg();
			msg.setId(cursor.getString(cursor.getColumnIndex("_id")));
			list.add(msg);
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return list;
	}

	public static BAGroupMsg initGroupMsgByCur(Cursor cursor) {
		BAGroupMsg msg = new BAGroupMsg();
		msg.setId(cursor.getString(cursor.getColumnIndex("_id")));
		msg.setFromID(cursor.getString(cursor.getColumnIndex("FROMID")));
		msg.setDate(cursor.getLong(cursor.getColumnIndex("DATE")));
		msg.setType(cursor.getInt(cursor.getColumnIndex("TYPE")));
		msg.setGroupID(cursor.getString(cursor
				.getColumnIndex("GROUPID")));
		msg.setStatus(cursor.getInt(cursor.getColumnIndex("STATUS")));
		msg.setSubject(cursor.getString(cursor.getColumnIndex("SUBJECT")));
		msg.setFromName(cursor.getString(cursor
				.getColumnIndex("SENDERNAME")));
		msg.setContentType(cursor.getString(cursor
				.getColumnIndex("CONTENTTYPE")));
		msg.setSsid(cursor.getString(cursor.getColumnIndex("SSID")));
		msg.setIsOpen(cursor.getInt(cursor.getColumnIndex("ISOPEN")));
		msg.setFlag(cursor.getInt(cursor.getColumnIndex("FLAG")));
		msg.setMsgExtType(cursor.getString(cursor
				.getColumnIndex("EXTTYPE")));
		msg.setOpenDate(cursor.getLong(cursor.getColumnIndex("OPENDATE")));
		msg.setDataPath(cursor.getString(cursor
				.getColumnIndex("DATAPATH")));
		msg.setExtData(cursor.getString(cursor.getColumnIndex("EXTDATA")));
		msg.setAttachments(cursor.getString(cursor
				.getColumnIndex("ATTACHMENTS")));
		msg.setBody(cursor.getString(cursor.getColumnIndex("BODY")));
		msg.setDirection(cursor.getInt(cursor.getColumnIndex("DIRECTION")));
		return msg;
	}

	/**
	 * Removes the group in three separate provider calls, not one transaction: the Groups row, its
	 * TYPE 3 member rows, and Recent entries for that ID with TYPE 3 or 2. If a later call fails,
	 * the earlier deletions stay. The group's messages are kept; clearGroupMsgHistory removes
	 * those.
	 */
	public static void deleteGroup(Context context, String groupID) {
		String whereClause = "_id=?";
		String[] args = new String[] { groupID };
		context.getContentResolver().delete(Groups.CONTENT_URI, whereClause,
				args);
		whereClause = "PARENTID=? and TYPE=?";
		args = new String[] { groupID, "3" };
		context.getContentResolver().delete(Relation.CONTENT_URI, whereClause,
				args);
		whereClause = "ID=? and (TYPE=? OR TYPE=?)";
		args = new String[] { groupID, "3", "2" };
		context.getContentResolver().delete(Recent.CONTENT_URI, whereClause,
				args);
	}

	public static void updateGroupName(Context context, String groupID,
			String newName) {
		String whereClause = "_id=?";
		String[] args = new String[] { groupID };
		ContentValues values = new ContentValues();
		values.put("NAME", newName);
		context.getContentResolver().update(Groups.CONTENT_URI, values,
				whereClause, args);
	}

	public static void updateGroupMuteStatus(Context context, String groupID,
			int status) {
		String whereClause = "_id=?";
		String[] args = new String[] { groupID };
		ContentValues values = new ContentValues();
		values.put("GROUPMUTESTATUS", status);
		context.getContentResolver().update(Groups.CONTENT_URI, values,
				whereClause, args);
	}

	/**
	 * Rewrites the editable columns of the group row; SSID, TYPE, OWNERNAME and CREATEDATE keep
	 * the values insertGroup stored.
	 */
	public static void updateGroupInfo(Context context, BAGroup group) {
		String whereClause = "_id=?";
		String[] args = new String[] { group.getID() };
		ContentValues values = new ContentValues();
		values.put("NAME", group.getName());
		values.put("USERCOUNT", group.getUserCount());
		values.put("ITEMINDEX", group.getIndex());
		values.put("DESC", group.getDesc());
		values.put("FLAG", group.getFlag());
		values.put("NOTE", group.getNote());
		values.put("MEMBERCOUNT", group.getMemberCount());
		values.put("PIC", group.getPic());
		values.put("OWNERID", group.getOwnerID());
		values.put("VISITERACE", group.getVisitorAce());
		values.put("TAG", group.getTag());
		values.put("GROUPMUTESTATUS", group.getGroupMuteStatus());
		context.getContentResolver().update(Groups.CONTENT_URI, values,
				whereClause, args);
	}

	/**
	 * Empties the FriendGrouping table and deletes every TYPE 2 relation row, leaving User rows
	 * and userTmpMap untouched.
	 */
	public static void clearFriends(Context context) {
		context.getContentResolver().delete(FriendGrouping.CONTENT_URI, null,
				null);
		String whereClause = "TYPE=?";
		String[] args = new String[] { "2" };
		context.getContentResolver().delete(Relation.CONTENT_URI, whereClause,
				args);
	}

	/**
	 * With a null gid it returns the user of every TYPE 2 row across all groupings, so a user in
	 * two groupings appears twice; with a gid, only that grouping's friends. Each row costs a
	 * getUserByID lookup, and ids with no user are skipped.
	 */
	public static List<BAUser> getFriendsByGroupingID(Context context,
			String gid) {
		List<BAUser> friends = new ArrayList<BAUser>();
		String whereClause;
		String[] args;
		if (gid == null) {
			whereClause = "TYPE=?";
			args = new String[] { "2" };
		} else {
			whereClause = "TYPE=? AND PARENTID=?";
			args = new String[] { "2", gid };
		}
		Cursor cursor = context.getContentResolver().query(Relation.CONTENT_URI,
				Relation.Projection, whereClause, args, null);
		if (cursor == null) {
			return friends;
		}
		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			String uid = cursor.getString(cursor
					.getColumnIndex("USERID"));
			BAUser friend = getUserByID(context, uid);
			if (friend != null) {
				friends.add(friend);
			}
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return friends;
	}

	public static List<BAUser> getFriendsByGroupingID(Context context,
			String gid, String key) {
		List<BAUser> friends = new ArrayList<BAUser>();
		String whereClause;
		String[] args;
		if (gid == null) {
			whereClause = "TYPE=?";
			args = new String[] { "2" };
		} else {
			whereClause = "TYPE=? AND PARENTID=?";
			args = new String[] { "2", gid };
		}
		Cursor cursor = context.getContentResolver().query(Relation.CONTENT_URI,
				Relation.Projection, whereClause, args, null);
		if (cursor == null) {
			return friends;
		}
		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			String uid = cursor.getString(cursor
					.getColumnIndex("USERID"));
			BAUser friend = getUserByID(context, uid);
			if (friend != null) {
				// Keeps a friend when its name, NAMESP or NAMEALLSP contains key, or its mobile
				// does when one is set. contains is case-sensitive, and an empty key matches every
				// friend. Example: key "12" keeps a friend with mobile "3125" even if no name
				// field contains "12".
				if (TextUtils.isEmpty(friend.getMobile())) {
					if (friend.getName().contains(key)
							|| friend.getNameSP().contains(key)
							|| friend.getNameAllSP().contains(key)) {
						friends.add(friend);
					}
				} else {
					if (friend.getName().contains(key)
							|| friend.getNameSP().contains(key)
							|| friend.getNameAllSP().contains(key)
							|| friend.getMobile().contains(key)) {
						friends.add(friend);
					}
				}
			}
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return friends;
	}

	/**
	 * Loads every TYPE 2 USERID into a list and checks membership in memory, so the cost grows
	 * with the whole friend table. It returns false when the provider gives no cursor.
	 */
	public static boolean isFriend(Context context, String userID) {
		List<String> userIDs = new ArrayList<String>();
		String whereClause = "TYPE=?";
		String[] args = new String[] { "2" };
		Cursor cursor = context.getContentResolver().query(Relation.CONTENT_URI,
				Relation.Projection, whereClause, args, null);
		if (cursor == null) {
			return false;
		}
		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			String uid = cursor.getString(cursor
					.getColumnIndex("USERID"));
			userIDs.add(uid);
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return userIDs.contains(userID);
	}

	/**
	 * A null grouping is ignored. The row is keyed by the grouping ID, the value that TYPE 2
	 * friend rows hold in PARENTID.
	 */
	public synchronized static void insertFriendGrouping(Context context,
			BAFriendGrouping grouping) {
		if (grouping == null) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put("_id", grouping.getID());
		values.put("NAME", grouping.getName());
		values.put("CREATEDATE", grouping.getCreateDate());
		values.put("SAASID", grouping.getSsid());
		context.getContentResolver().insert(FriendGrouping.CONTENT_URI, values);
	}

	public static void updateFriendGroupingName(Context context, String id,
			String newName) {
		String whereClause = "_id=?";
		String[] args = new String[] { id };
		ContentValues values = new ContentValues();
		values.put("NAME", newName);
		context.getContentResolver().update(FriendGrouping.CONTENT_URI, values,
				whereClause, args);
	}

	public static void deleteFriendGrouping(Context context, String id) {
		String whereClause = "_id=?";
		String[] args = new String[] { id };
		context.getContentResolver().delete(FriendGrouping.CONTENT_URI,
				whereClause, args);
	}

	public static void updateFriendRelation(Context context, String friendID,
			String preGid, String nextGid) {
		ContentValues values = new ContentValues();
		values.put("PARENTID", nextGid);
		String whereClause;
		String[] args;
		// Moves friends from grouping preGid to nextGid by rewriting PARENTID. An empty friendID
		// moves every friend in preGid at once; otherwise only that friend's row moves.
		if (!TextUtils.isEmpty(friendID)) {
			whereClause = "PARENTID=? and USERID=? and TYPE=?";
			args = new String[] { preGid, friendID, "2" };
		} else {
			whereClause = "PARENTID=? and TYPE=?";
			args = new String[] { preGid, "2" };
		}
		context.getContentResolver().update(Relation.CONTENT_URI, values,
				whereClause, args);
	}

	/**
	 * Reads every friend grouping in provider order, one object per row with its ID, name,
	 * creation date and SAASID.
	 */
	public static List<BAFriendGrouping> getFriendGroupings(Context context) {
		List<BAFriendGrouping> groupings = new ArrayList<BAFriendGrouping>();
		Cursor cursor = context.getContentResolver().query(
				FriendGrouping.CONTENT_URI, FriendGrouping.Projection, null,
				null, null);
		if (cursor == null) {
			return groupings;
		}
		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			BAFriendGrouping friendGrouping = new BAFriendGrouping();
			friendGrouping.setID(cursor.getString(cursor
					.getColumnIndex("_id")));
			friendGrouping.setCreateDate(cursor.getString(cursor
					.getColumnIndex("CREATEDATE")));
			friendGrouping.setName(cursor.getString(cursor
					.getColumnIndex("NAME")));
			friendGrouping.setSsid(cursor.getString(cursor
					.getColumnIndex("SAASID")));
			groupings.add(friendGrouping);
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return groupings;
	}

	public static BAFriendGrouping getFriendGroupingByID(Context context,
			String gid) {
		String whereClause = "_id=?";
		String[] args = new String[] { gid };
		Cursor cursor = context.getContentResolver().query(
				FriendGrouping.CONTENT_URI, FriendGrouping.Projection,
				whereClause, args, null);
		if (cursor == null) {
			return null;
		}
		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		BAFriendGrouping friendGrouping;
		friendGrouping = new BAFriendGrouping();
		friendGrouping.setID(cursor.getString(cursor
				.getColumnIndex("_id")));
		friendGrouping.setCreateDate(cursor.getString(cursor
				.getColumnIndex("CREATEDATE")));
		friendGrouping.setName(cursor.getString(cursor
				.getColumnIndex("NAME")));
		friendGrouping.setSsid(cursor.getString(cursor
				.getColumnIndex("SAASID")));
		cursor.close();
		return friendGrouping;
	}

	public static int getUserCountByOrgID(Context context, String id) {
		return getUserCountByOrgID(context, id, false);
	}

	/**
	 * Counts TYPE 1 relation rows whose ExtData contains the bracketed org id, not rows with that
	 * PARENTID. Example: orgID "42" builds the pattern "%[42]%", which matches ExtData "[7][42]"
	 * but not "[142]"; in SQLite's LIKE the brackets are plain characters.
	 */
	public static int getUserCountByOrgID(Context context, String orgID,
			boolean isGetFunctionUser) {
		int count = 0;
		String whereClause = "ExtData like ? AND TYPE=?";
		String[] args = new String[] { "%[" + orgID + "]%", "1" };
		Cursor cursor = context.getContentResolver().query(Relation.CONTENT_URI,
				new String[] { "USERID" }, whereClause, args, null);
		if (cursor == null) {
			return count;
		}
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * Returns all descendants of id depth-first, with one raw query per organization: each child
	 * id is followed at once by its own descendants. Example: if "" has children A and B, and A
	 * has child A1, the result is [A, A1, B]. A null or empty id starts from organizations whose
	 * PARENTID is "". The method uses the static database, so the constructor must have opened it.
	 */
	public static List<String> getAllOrgIdById(Context context, String id) {
		List<String> ids = new ArrayList<String>();

		if (TextUtils.isEmpty(id)) {
			id = "";
		}
		String[] args = new String[] { id };
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT ");
		sql.append("_id");
		sql.append(" FROM ");
		sql.append(Organize.Table_Name);
		sql.append(" WHERE ");
		sql.append("PARENTID");
		sql.append("=?");

		Cursor cursor = database.rawQuery(sql.toString(), args);
		if (cursor == null || cursor.getCount() == 0) {
			cursor.close();
			return ids;
		}
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String uid = cursor.getString(cursor
					.getColumnIndex("_id"));
			ids.add(uid);
			ids.addAll(getAllOrgIdById(context, uid));
			cursor.moveToNext();
		}
		cursor.close();
		return ids;
	}

	/**
	 * Returns the USERID of each TYPE 1 relation whose PARENTID is orgID, read straight from the
	 * static database. Unlike getUsersByParentID, it neither removes duplicates nor loads users.
	 */
	public static List<String> getUserIdsByOrgId(Context context, String orgID) {
		List<String> ids = new ArrayList<String>();

		String[] args = new String[] { orgID, "1" };
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT ");
		sql.append("USERID");
		sql.append(" FROM ");
		sql.append(Relation.Table_Name);
		sql.append(" WHERE ");
		sql.append("PARENTID");
		sql.append("=? AND ");
		sql.append("TYPE");
		sql.append("=?");

		Cursor cursor = database.rawQuery(sql.toString(), args);
		if (cursor == null || cursor.getCount() == 0) {
			cursor.close();
			return ids;
		}
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String uid = cursor.getString(cursor
					.getColumnIndex("USERID"));
			ids.add(uid);
			cursor.moveToNext();
		}
		cursor.close();
		return ids;
	}

	/**
	 * Reads the _id of every User row that compares greater than the bound string "1", using the
	 * static database, and logs each id. SQLite applies the _id column's declared type to that
	 * comparison, so which ids pass depends on the schema.
	 */
	public static List<String> getAllUserIds(Context context) {
		List<String> ids = new ArrayList<String>();

		StringBuffer sql = new StringBuffer();
		sql.append("SELECT ");
		sql.append("_id");
		sql.append(" FROM ");
		sql.append(User.Table_Name);
		sql.append(" WHERE ");
		sql.append("_id");
		sql.append(" >? ");

		Cursor cursor = database.rawQuery(sql.toString(), new String[] { "1" });
		if (cursor == null || cursor.getCount() == 0) {
			cursor.close();
			return ids;
		}
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String uid = cursor.getString(cursor
					.getColumnIndex("_id"));
			ids.add(uid);
			cursor.moveToNext();
			Log.i(TAG, "getAllUserIds: " + uid);
		}
		cursor.close();
		return ids;
	}

	/**
	 * Builds the recent list in two passes: rows with TOP not 0 first, then the rest, each pass
	 * newest DATE first. maxCount caps the total, and the second pass gets maxCount minus what the
	 * first returned. Example: maxCount 20 with 3 pinned rows leaves room for 17 unpinned ones.
	 */
	public static List<BARecent> loadRecentList(Context context, int maxCount)
			throws Exception {
		List<BARecent> list = new ArrayList<BARecent>();
		Cursor cursor = context.getContentResolver().query(Recent.CONTENT_URI,
				Recent.Projection, "TOP!=0", null,
				"DATE desc");
		if (cursor != null) {
			list.addAll(loadRecentListByCur(cursor, maxCount, context));
			cursor.close();
		}

		cursor = context.getContentResolver().query(Recent.CONTENT_URI,
				Recent.Projection, "TOP==0", null,
				"DATE desc");
		if (cursor != null) {
			list.addAll(loadRecentListByCur(cursor, maxCount - list.size(),
					context));
			cursor.close();
		}
		return list;
	}

	private static List<BARecent> loadRecentListByCur(Cursor cursor,
			int maxCount, Context context) {
		List<BARecent> list = new ArrayList<BARecent>();
		if (cursor == null) {
			return list;
		}
		boolean hasNext = cursor.moveToFirst();
		// i counts cursor rows visited, dropped ones included, so a removed group entry still uses
		// a slot. Example: maxCount 5 with rows r1 to r6, where r2 is a group entry without a
		// group, gives [r1, r3, r4, r5]. A maxCount of 0 or less reads nothing.
		for (int i = 0; hasNext && i < maxCount; i++, hasNext = cursor
				.moveToNext()) {
			BARecent recent = new BARecent();
			int type = cursor.getInt(cursor.getColumnIndex("TYPE"));
			String id = cursor.getString(cursor.getColumnIndex("ID"));
			recent.setId(id);
			recent.setType(type);
			recent.setDate(cursor.getLong(cursor.getColumnIndex("DATE")));
			recent.setTopDate(cursor.getLong(cursor.getColumnIndex("TOP")));
			recent.setName(cursor.getString(cursor.getColumnIndex("NAME")));
			// group entries whose group no longer exists are dropped
			if (getGroupByID(context, id) == null
					&& (type == 2 || type == 3)) {
				// Deletes by ID alone, so every Recent row with that ID goes, whatever its TYPE.
				deleteRecentById(context, id);
			} else {
				list.add(recent);
			}
		}
		return list;
	}

	/**
	 * Looks up the single entry keyed by ID and TYPE and returns null when the cursor is missing
	 * or empty; this is the key that every recent update and delete here uses.
	 */
	public static BARecent getRecentByID(Context context, String id, int type) {
		String[] args = new String[] { id, type + "" };
		Cursor cursor = context.getContentResolver().query(
				Recent.CONTENT_URI,
				Recent.Projection,
				"ID=? and TYPE=?", args, null);
		if (cursor == null) {
			return null;
		}
		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		BARecent recent = new BARecent();
		recent.setDate(cursor.getLong(cursor.getColumnIndex("DATE")));
		recent.setType(cursor.getInt(cursor.getColumnIndex("TYPE")));
		recent.setTopDate(cursor.getLong(cursor.getColumnIndex("TOP")));
		recent.setId(cursor.getString(cursor.getColumnIndex("ID")));
		recent.setName(cursor.getString(cursor.getColumnIndex("NAME")));
		cursor.close();
		return recent;
	}

	/**
	 * Inserts the entry when no row has this ID and TYPE. Otherwise it updates the row only if the
	 * stored DATE is older than the new one, so late events cannot move an entry back in time.
	 * Example: stored 1000 with incoming 900 leaves the row alone; incoming 1200 rewrites NAME and
	 * DATE. TOP is never written here, so pinning survives these updates.
	 */
	public static void updateRecent(Context context, BARecent recent) {
		String whereClause = "ID=? and TYPE=?";
		String[] args = new String[] { recent.getId(), recent.getType() + "" };
		Cursor cursor = context.getContentResolver().query(Recent.CONTENT_URI,
				Recent.Projection, whereClause, args, null);
		ContentValues values = new ContentValues();
		values.put("ID", recent.getId());
		values.put("NAME", recent.getName());
		// A date of 0 is left out of the values. An insert then gets no DATE from here, and an
		// existing row with a non-negative stored date is not updated, because that date is not
		// below 0.
		if (recent.getDate() != 0) {
			values.put("DATE", recent.getDate());
		}
		values.put("TYPE", recent.getType());
		if (!cursor.moveToFirst()) {
			BALogger.d(context, "\u63d2\u5165\u6700\u8fd1\u6d88\u606f\uff1a\u6d88\u606fID\uff1a" + recent.getId() + "\u540d\u79f0\uff1a"
					+ recent.getName() + "\u65f6\u95f4\uff1a" + recent.getDate());
			context.getContentResolver().insert(Recent.CONTENT_URI, values);
		} else {
			long date = cursor.getLong(cursor.getColumnIndex("DATE"));
			if (date < recent.getDate()) {
				BALogger.d(context, "\u66f4\u65b0\u6700\u8fd1\u6d88\u606f\uff1a\u6d88\u606fID\uff1a" + recent.getId() + "\u540d\u79f0\uff1a"
						+ recent.getName() + "\u65f6\u95f4\uff1a" + recent.getDate());
				context.getContentResolver().update(Recent.CONTENT_URI, values,
						whereClause, args);
			}
		}
		cursor.close();
	}

	/**
	 * Unlike updateRecent, it never inserts and ignores the stored date: an existing row is
	 * overwritten even with an older time, and a missing row stays missing.
	 */
	public static void updateRecentLocalTime(Context context, BARecent recent) {
		String whereClause = "ID=? and TYPE=?";
		String[] args = new String[] { recent.getId(), recent.getType() + "" };
		Cursor cursor = context.getContentResolver().query(Recent.CONTENT_URI,
				Recent.Projection, whereClause, args, null);
		ContentValues values = new ContentValues();
		values.put("ID", recent.getId());
		values.put("NAME", recent.getName());
		if (recent.getDate() != 0) {
			values.put("DATE", recent.getDate());
		}
		values.put("TYPE", recent.getType());
		if (cursor.moveToFirst()) {
			BALogger.d(context, "\u66f4\u65b0\u6700\u8fd1\u6d88\u606f\uff1a\u6d88\u606fID\uff1a" + recent.getId() + "\u540d\u79f0\uff1a"
					+ recent.getName() + "\u65f6\u95f4\uff1a" + recent.getDate());
			context.getContentResolver().update(Recent.CONTENT_URI, values,
					whereClause, args);
		}
		cursor.close();
	}

	public static void deleteRecent(Context context, BARecent recent) {
		String whereClause = "ID=? and TYPE=?";
		String[] args = new String[] { recent.getId(), recent.getType() + "" };
		context.getContentResolver().delete(Recent.CONTENT_URI, whereClause,
				args);
	}

	public static void deleteRecentById(Context context, String id) {
		String whereClause = "ID=?";
		String[] args = new String[] { id };
		context.getContentResolver().delete(Recent.CONTENT_URI, whereClause,
				args);
	}

	/**
	 * Calls updateRecent first so the entry exists before TOP is set. A topDate of 0 unpins and
	 * any other value pins, but the stored TOP is the current clock time, not recent's topDate.
	 * Example: topDate 5 stores System.currentTimeMillis() in TOP.
	 */
	public static void updateRecentTop(Context context, BARecent recent) {
		updateRecent(context, recent);
		if (recent.getTopDate() == 0) {
			cancelRecentToTop(context, recent);
		} else {
			setRecentToTop(context, recent);
		}
	}

	public static void setRecentToTop(Context context, BARecent recent) {
		String whereClause = "ID=? and TYPE=?";
		String[] args = new String[] { recent.getId(), recent.getType() + "" };
		ContentValues values = new ContentValues();
		values.put("TOP", System.currentTimeMillis());
		context.getContentResolver().update(Recent.CONTENT_URI, values,
				whereClause, args);
	}

	public static void cancelRecentToTop(Context context, BARecent recent) {
		String whereClause = "ID=? and TYPE=?";
		String[] args = new String[] { recent.getId(), recent.getType() + "" };
		ContentValues values = new ContentValues();
		values.put("TOP", 0);
		context.getContentResolver().update(Recent.CONTENT_URI, values,
				whereClause, args);
	}

	/**
	 * Turns each TYPE 2 row of the user into its friend grouping, with one getFriendGroupingByID
	 * query per row; rows pointing at a missing grouping are skipped.
	 */
	public static List<BAFriendGrouping> getGroupingsByUserID(Context context,
			String id) {
		List<BAFriendGrouping> groupings = new ArrayList<BAFriendGrouping>();
		String whereClause = "USERID=? and TYPE=?";
		String[] args = new String[] { id, "2" };
		Cursor cursor = context.getContentResolver().query(Relation.CONTENT_URI,
				Relation.Projection, whereClause, args, null);
		if (cursor == null) {
			return groupings;
		}
		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			String gid = cursor.getString(cursor
					.getColumnIndex("PARENTID"));
			BAFriendGrouping grouping = getFriendGroupingByID(context, gid);
			if (grouping != null) {
				groupings.add(grouping);
			}
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return groupings;
	}

	/**
	 * Deletes the one-to-one messages in both directions between the two ids; their attachments
	 * and Recent entry are left.
	 */
	public static void clearMsgHistory(Context context, String peerID,
			String myID) {
		String where = "(FROMID=? and TOID=?) or (FROMID=? and TOID=?)";
		String[] args = new String[] { myID, peerID, peerID, myID };
		context.getContentResolver().delete(Message.CONTENT_URI, where, args);
	}

	public static void clearGroupMsgHistory(Context context, String gid) {
		String where = "GROUPID=?";
		String[] args = new String[] { gid };
		context.getContentResolver()
				.delete(GroupMSG.CONTENT_URI, where, args);
	}

	/**
	 * Empties the Message, GroupMSG, Attach and Recent tables in four separate calls; meetings,
	 * collects, groups and users are kept.
	 */
	public static void clearAllMsgHistory(Context context) {
		context.getContentResolver().delete(Message.CONTENT_URI, null, null);
		context.getContentResolver().delete(GroupMSG.CONTENT_URI, null, null);
		context.getContentResolver().delete(Attach.CONTENT_URI, null, null);
		context.getContentResolver().delete(Recent.CONTENT_URI, null, null);
	}

	/**
	 * Reads ExtData2 of the member's TYPE 3 rows, and when several exist the last one read
	 * decides. The result is true only for the exact string "1", which updateMuteRelation stores
	 * for status 1; no row, a null value or any other value gives false.
	 */
	public static boolean getIsMute(Context context, String groupId,
			String userId) {
		BALogger.d("\u7fa4\u7ec4ID\uff1a" + groupId + "\u7528\u6237ID\uff1a" + userId);
		String where = "PARENTID=? AND USERID=? AND TYPE=?";
		String[] args = new String[] { groupId, userId, "3" };
		Cursor cursor = context.getContentResolver().query(Relation.CONTENT_URI,
				Relation.Projection, where, args, null);
		if (cursor == null) {
			return false;
		}
		boolean hasNext = cursor.moveToFirst();
		String bIsMute = "0";
		while (hasNext) {
			bIsMute = cursor.getString(cursor.getColumnIndex("ExtData2"));
			BALogger.d("\u72b6\u6001\uff1a" + bIsMute);
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		if (bIsMute == null)
			return false;

		if (bIsMute.equals("1")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Fills up to four collections supplied by the caller in one pass over the group's TYPE 3
	 * rows; any of them may be null and is then skipped. mapNick receives a USERID to ExtData1
	 * pair for every row, even for empty ids and null nicknames. Admin and mute entries are
	 * gathered only when members is non-null and the id is non-empty, because they sit inside that
	 * check.
	 */
	public static void loadGroupMembers(Context context, String gid,
			List<BAUser> members, List<String> adminID,
			Map<String, String> mapNick, Map<String, String> mapMute) {
		String whereClause = "PARENTID=? AND TYPE=?";
		String[] args = new String[] { gid, "3" };
		Cursor cursor = context.getContentResolver().query(Relation.CONTENT_URI,
				Relation.Projection, whereClause, args, null);
		if (cursor == null) {
			return;
		}
		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			String uid = cursor.getString(cursor
					.getColumnIndex("USERID"));
			String permission = cursor.getString(cursor
					.getColumnIndex("ExtData"));
			String newName = cursor.getString(cursor
					.getColumnIndex("ExtData1"));
			if (mapNick != null)
				mapNick.put(uid, newName);
			if (members != null) {
				if (!TextUtils.isEmpty(uid)) {
					BAUser friend = getUserByID(context, uid);
					if (friend != null) {
						members.add(friend);
					} else {
						// A member without a user row is not added; a fetch of all of that user's
						// info is requested from BAIM instead, so members can end up shorter than
						// the number of rows.
						BAIM.getInstance().fetchUserInfos(uid,
								BAUser.TAG_ALL_INFOS);
					}
					if (!TextUtils.isEmpty(permission)) {
						if (adminID != null) {

							// ExtData "1" marks an administrator; isGroupManager returns the same
							// raw ExtData value.
							if (permission.equals("1")) {
								adminID.add(uid);
							}
						}
					}
					if (mapMute != null) {
						String bIsMute = cursor.getString(cursor
								.getColumnIndex("ExtData2"));
						if (bIsMute != null) {

							if (bIsMute.equals("1")) {
								mapMute.put(uid, "1");
							}
						}
					}

				}
			}
			hasNext = cursor.moveToNext();
		}
		cursor.close();
	}

	/**
	 * Returns the member's raw ExtData permission string: "" when there is no such row or no
	 * cursor, and null when the column is null. Callers compare it themselves; "1" is the value
	 * loadGroupMembers treats as admin.
	 */
	public static String isGroupManager(Context context, String gid,
			String userID) {
		String whereClause = "PARENTID=? AND TYPE=? AND USERID=?";
		String[] args = new String[] { gid, "3", userID };
		Cursor cursor = context.getContentResolver().query(Relation.CONTENT_URI,
				Relation.Projection, whereClause, args, null);
		if (cursor == null) {
			return "";
		}
		String permission = "";
		if (cursor.moveToFirst()) {
			permission = cursor.getString(cursor.getColumnIndex("ExtData"));
		}
		cursor.close();
		return permission;
	}

	/**
	 * Returns the member's ExtData1 nickname, "" when the member row or cursor is missing, and
	 * null when the column is null.
	 */
	public static String getGroupUserNickname(Context context, String gid,
			String userID) {

		String whereClause = "PARENTID=? and TYPE=? and USERID=?";
		String[] args = new String[] { gid, "3", userID };
		Cursor cursor = context.getContentResolver().query(Relation.CONTENT_URI,
				Relation.Projection, whereClause, args, null);
		if (cursor == null) {
			return "";
		}
		String nickname = "";
		if (cursor.moveToFirst()) {
			nickname = cursor.getString(cursor.getColumnIndex("ExtData1"));
		}
		cursor.close();
		return nickname;
	}

	public static void updateMuteRelation(Context context, String userId,
			String groupId, int status) {
		String bIsMute = String.valueOf(status);
		String whereClause;
		String[] args;
		ContentValues values = new ContentValues();
		values.put("ExtData2", bIsMute);
		// Stores status as its decimal string in ExtData2, so 1 becomes "1", the value getIsMute
		// and loadGroupMembers test for. An empty userId returns without writing.
		if (!TextUtils.isEmpty(userId)) {
			whereClause = "PARENTID=? and USERID=? and TYPE=?";
			args = new String[] { groupId, userId, "3" };
		} else {
			return;
		}
		context.getContentResolver().update(Relation.CONTENT_URI, values,
				whereClause, args);
	}

	/**
	 * Sets DATE and STATUS together on the one-to-one message with this _id; updateGroupMsgDate
	 * does the same for group messages.
	 */
	public static void updateMsgDate(Context context, String id, long date,
			int status) {
		String whereClause = "_id=?";
		String[] args = new String[] { id };
		ContentValues contentValues = new ContentValues();
		contentValues.put("DATE", date);
		contentValues.put("STATUS", status);
		context.getContentResolver().update(Message.CONTENT_URI, contentValues,
				whereClause, args);
	}

	public static void updateAttachStatusAndPath(Context context,
			BAAttach attach) {
		String whereClause = "ID=?";
		String[] args = new String[] { attach.getId() };
		ContentValues values = new ContentValues();
		values.put("STATUS", attach.getStatus());
		values.put("PATH", attach.getPath());
		context.getContentResolver().update(Attach.CONTENT_URI, values,
				whereClause, args);
	}

	public static void updateAttachStatus(Context context, BAAttach attach) {
		String whereClause = "ID=?";
		String[] args = new String[] { attach.getId() };
		ContentValues values = new ContentValues();
		values.put("STATUS", attach.getStatus());
		context.getContentResolver().update(Attach.CONTENT_URI, values,
				whereClause, args);
	}

	public static BAAttach getAttachByID(Context context, String id) {
		String whereClause = "ID=?";
		String[] args = new String[] { id };
		Cursor cursor = context.getContentResolver().query(Attach.CONTENT_URI,
				Attach.Projection, whereClause, args, null);
		if (cursor == null) {
			return null;
		}
		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		BAAttach attach = initAttachByCur(cursor);
		cursor.close();
		return attach;
	}

	/**
	 * Lists TYPE 1 and TYPE 5 messages newest first, the same types getMassMsgByID accepts.
	 */
	public static List<BANormalMsg> loadMassMsgList(Context context) {
		List<BANormalMsg> list = new ArrayList<BANormalMsg>();
		Cursor cursor = context.getContentResolver().query(
				Message.CONTENT_URI,
				Message.Projection,
				"TYPE=? or TYPE=?",
				new String[] { "1", "5" },
				"DATE desc");
		if (cursor == null) {
			return list;
		}

		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			BANormalMsg msg = initNormalMsgByCur(cursor);
			list.add(msg);
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return list;
	}

	public static void updateNormalMsgStatus(Context context, String id,
			int status) {
		String whereClause = "_id=?";
		String[] args = new String[] { id };
		ContentValues values = new ContentValues();
		values.put("STATUS", status);
		context.getContentResolver().update(Message.CONTENT_URI, values,
				whereClause, args);
	}

	public static void updateNormalMsgExtType(Context context, String id,
			int extType, String extData, String subject) {
		String whereClause = "_id=?";
		String[] args = new String[] { id };
		ContentValues values = new ContentValues();
		values.put("EXTTYPE", extType);
		values.put("EXTDATA", extData);
		values.put("SUBJECT", subject);
		context.getContentResolver().update(Message.CONTENT_URI, values,
				whereClause, args);
	}

	public static void updateNormalMsgSubject(Context context, String id,
			String subject) {
		String whereClause = "_id=?";
		String[] args = new String[] { id };
		ContentValues values = new ContentValues();
		values.put("SUBJECT", subject);
		context.getContentResolver().update(Message.CONTENT_URI, values,
				whereClause, args);
	}

	public static void updateAttachName(Context context, String mid,
			String newName) {
		String whereClause = "MSGID=?";
		String[] args = new String[] { mid };
		ContentValues values = new ContentValues();
		values.put("NAME", newName);
		context.getContentResolver().update(Attach.CONTENT_URI, values,
				whereClause, args);
	}

	public static void updateGroupMsgStatus(Context context, String id,
			int status) {
		String whereClause = "_id=?";
		String[] args = new String[] { id };
		ContentValues values = new ContentValues();
		values.put("STATUS", status);
		context.getContentResolver().update(GroupMSG.CONTENT_URI, values,
				whereClause, args);
	}

	public static void updateGroupMsgDate(Context context, String id,
			long date, int status) {
		String whereClause = "_id=?";
		String[] args = new String[] { id };
		ContentValues values = new ContentValues();
		values.put("DATE", date);
		values.put("STATUS", status);
		context.getContentResolver().update(GroupMSG.CONTENT_URI, values,
				whereClause, args);
	}

	public static void updateGroupMsgSubject(Context context, String id,
			String subject) {
		String whereClause = "_id=?";
		String[] args = new String[] { id };
		ContentValues values = new ContentValues();
		values.put("SUBJECT", subject);
		context.getContentResolver().update(GroupMSG.CONTENT_URI, values,
				whereClause, args);
	}

	/**
	 * Joins every organization _id, each followed by a semicolon: ids a and b give "a;b;", while
	 * an empty table or a missing cursor gives "".
	 */
	public static String getAllOrgIDs(Context context) {
		StringBuilder sb = new StringBuilder();
		ContentResolver cr = context.getContentResolver();
		Cursor cursor = cr.query(Organize.CONTENT_URI,
				new String[] { "_id" }, null, null, null);
		if (cursor == null) {
			return sb.toString();
		}
		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			String uuid = cursor.getString(cursor
					.getColumnIndex("_id"));
			sb.append(uuid);
			sb.append(";");
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return sb.toString();
	}

	/**
	 * Reads meetings newest first and stops at the first row whose CMDNAME marks the boundary
	 * chosen by the flag: "LiveMeetReq" when it is true, "MeetReq" when false. That row and every
	 * older one are left out. Example: rows X, Y, LiveMeetReq, Z with the flag true return [X, Y];
	 * when there is no boundary row, every meeting is returned.
	 */
	public static List<BAAVCmd> getAllMeetings(Context context, boolean b) {
		List<BAAVCmd> cmds = new ArrayList<BAAVCmd>();
		Cursor cursor = context.getContentResolver().query(Meeting.CONTENT_URI,
				Meeting.project, null, null, "DATE DESC");
		if (cursor == null) {
			return cmds;
		}
		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			BAAVCmd cmd = new BAAVCmd();
			cmd.setGuid(cursor.getString(cursor.getColumnIndex("ID")));
			cmd.setSubject(cursor.getString(cursor.getColumnIndex("SUBJECT")));
			cmd.setReceiverID(cursor.getString(cursor.getColumnIndex("RECEIVER")));
			cmd.setExtData(cursor.getString(cursor.getColumnIndex("EXTDATA")));
			cmd.setBody(cursor.getString(cursor.getColumnIndex("BODY")));
			cmd.setContentType(cursor.getString(cursor.getColumnIndex("CONTENTTYPE")));
			cmd.setStatus(cursor.getInt(cursor.getColumnIndex("STATUS")));
			cmd.setDate(cursor.getLong(cursor.getColumnIndex("DATE")));
			cmd.setCmdName(cursor.getString(cursor.getColumnIndex("CMDNAME")));
			cmd.setSendSSID(cursor.getString(cursor.getColumnIndex("SENDERSSID")));
			cmd.setSendID(cursor.getString(cursor.getColumnIndex("SENDERID")));
			cmd.setSendName(cursor.getString(cursor.getColumnIndex("SENDERNAME")));
			if (b) {
				if (cmd.getCmdName().equals("LiveMeetReq")) {
					break;
				}
				cmds.add(cmd);
			} else {
				if (cmd.getCmdName().equals("MeetReq")) {
					break;
				}
				cmds.add(cmd);
			}
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return cmds;
	}

	public static BAAVCmd getMeetingByID(Context context, String superID) {
		ContentResolver cr = context.getContentResolver();
		String whereClause = "ID=?";
		String[] args = new String[] { superID };
		Cursor cursor = cr.query(Meeting.CONTENT_URI, Meeting.project,
				whereClause, args, null);
		if (cursor == null) {
			return null;
		}
		BAAVCmd cmd = null;
		if (cursor.moveToFirst()) {
			cmd = new BAAVCmd();
			cmd.setGuid(cursor.getString(cursor.getColumnIndex("ID")));
			cmd.setSubject(cursor.getString(cursor
					.getColumnIndex("SUBJECT")));
			cmd.setReceiverID(cursor.getString(cursor
					.getColumnIndex("RECEIVER")));
			cmd.setExtData(cursor.getString(cursor
					.getColumnIndex("EXTDATA")));
			cmd.setBody(cursor.getString(cursor.getColumnIndex("BODY")));
			cmd.setContentType(cursor.getString(cursor
					.getColumnIndex("CONTENTTYPE")));
			cmd.setStatus(cursor.getInt(cursor.getColumnIndex("STATUS")));
			cmd.setDate(cursor.getLong(cursor.getColumnIndex("DATE")));
			cmd.setSendSSID(cursor.getString(cursor
					.getColumnIndex("SENDERSSID")));
			cmd.setSendID(cursor.getString(cursor.getColumnIndex("SENDERID")));
			cmd.setCmdName(cursor.getString(cursor.getColumnIndex("CMDNAME")));
			cmd.setSendName(cursor.getString(cursor
					.getColumnIndex("SENDERNAME")));
		}
		cursor.close();
		return cmd;
	}

	public static void insertMeeting(Context context, BAAVCmd avCmd) {
		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("ID", avCmd.getGuid());
		values.put("RECEIVER", avCmd.getReceiverID());
		values.put("BODY", avCmd.getBody());
		// An empty content type is replaced by "Text/Text" on the caller's object as well, so
		// avCmd holds the stored value afterwards.
		if (TextUtils.isEmpty(avCmd.getContentType())) {
			avCmd.setContentType("Text/Text");
		}
		values.put("CONTENTTYPE", avCmd.getContentType());
		values.put("EXTDATA", avCmd.getExtData());
		values.put("STATUS", avCmd.getStatus());
		values.put("SUBJECT", avCmd.getSubject());
		values.put("DATE", avCmd.getDate());
		values.put("SENDERID", avCmd.getSendID());
		values.put("SENDERNAME", avCmd.getSendName());
		values.put("SENDERSSID", avCmd.getSendSSID());
		values.put("CMDNAME", avCmd.getCmdName());
		cr.insert(Meeting.CONTENT_URI, values);
	}

	public static void updateMeetingMember(Context context, String superId,
			String member) {
		String whereClause = "ID=?";
		String[] args = new String[] { superId };
		ContentValues values = new ContentValues();
		values.put("RECEIVER", member);
		context.getContentResolver().update(Meeting.CONTENT_URI, values,
				whereClause, args);
	}

	public static void deleteMeeting(Context context, String id) {
		String whereClause = "ID=?";
		String[] args = new String[] { id };
		context.getContentResolver()
				.delete(Meeting.CONTENT_URI, whereClause, args);
	}

	/**
	 * Sets STATUS 1 on the meeting with this ID; getAllMeetings and getMeetingByID return STATUS
	 * as stored.
	 */
	public static void setMeetingRead(Context context, String id) {
		String whereClause = "ID=?";
		String[] args = new String[] { id };
		ContentValues values = new ContentValues();
		values.put("STATUS", 1);
		context.getContentResolver().update(Meeting.CONTENT_URI, values,
				whereClause, args);
	}

	public static void deleteMsg(Context context, String msgID) {
		if (msgID == null) {
			return;
		}
		ContentResolver cr = context.getContentResolver();
		String whereClause = "_id=?";
		String[] args = new String[] { msgID };
		cr.delete(Message.CONTENT_URI, whereClause, args);
	}

	public static void deleteGroupMsg(Context context, String msgID) {
		ContentResolver cr = context.getContentResolver();
		String whereClause = "_id=?";
		String[] args = new String[] { msgID };
		cr.delete(GroupMSG.CONTENT_URI, whereClause, args);
	}

	public static void deleteAttach(Context context, String attachID) {
		ContentResolver cr = context.getContentResolver();
		String whereClause = "ID=?";
		String[] args = new String[] { attachID };
		cr.delete(Attach.CONTENT_URI, whereClause, args);
	}

	public static void deleteAttachByMsg(Context context, String msgID) {
		ContentResolver cr = context.getContentResolver();
		String whereClause = "MSGID=?";
		String[] args = new String[] { msgID };
		cr.delete(Attach.CONTENT_URI, whereClause, args);
	}

	/**
	 * Collected items are keyed by ID, the column deleteCollect and getCollectById select on;
	 * getAllCollects orders them by CREATEDATE descending.
	 */
	public static void insertCollect(Context context, BACollect collect) {
		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("ID", collect.getId());
		values.put("SENDERID", collect.getSendID());
		values.put("SENDNAME", collect.getSendName());
		values.put("SOURCE", collect.getSource());
		values.put("CONTENTTYPE", collect.getContentType());
		values.put("CONTENT", collect.getContent());
		values.put("CREATEDATE", collect.getCreateDate());
		cr.insert(Collect.CONTENT_URI, values);
	}

	public static void deleteCollect(Context context, String collectID) {
		String whereClause = "ID=?";
		String[] args = new String[] { collectID };
		context.getContentResolver().delete(Collect.CONTENT_URI, whereClause,
				args);
	}

	public static ArrayList<BACollect> getAllCollects(Context context) {
		ArrayList<BACollect> collects = new ArrayList<BACollect>();
		Cursor cursor = context.getContentResolver().query(
				Collect.CONTENT_URI, Collect.Projection, null, null,
				"CREATEDATE desc");
		if (cursor == null) {
			return collects;
		}
		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			BACollect collect = new BACollect();
			collect.setId(cursor.getString(cursor.getColumnIndex("ID")));
			collect.setCreateDate(cursor.getString(cursor
					.getColumnIndex("CREATEDATE")));
			collect.setSendName(cursor.getString(cursor
					.getColumnIndex("SENDNAME")));
			collect.setSendID(cursor.getString(cursor
					.getColumnIndex("SENDERID")));
			collect.setContent(cursor.getString(cursor
					.getColumnIndex("CONTENT")));
			collect.setContentType(cursor.getString(cursor
					.getColumnIndex("CONTENTTYPE")));
			collect.setSource(cursor.getString(cursor
					.getColumnIndex("SOURCE")));
			collects.add(collect);
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return collects;
	}

	public static BACollect getCollectById(Context context, String id) {
		String whereClause = "ID=?";
		String[] args = new String[] { id };
		Cursor cursor = context.getContentResolver().query(
				Collect.CONTENT_URI, Collect.Projection, whereClause, args,
				null);
		if (cursor == null) {
			return null;
		}
		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		BACollect collect = new BACollect();
		collect.setId(cursor.getString(cursor.getColumnIndex("ID")));
		collect.setSendID(cursor.getString(cursor.getColumnIndex("SENDERID")));
		collect.setSendName(cursor.getString(cursor
				.getColumnIndex("SENDNAME")));
		collect.setContentType(cursor.getString(cursor
				.getColumnIndex("CONTENTTYPE")));
		collect.setCreateDate(cursor.getString(cursor
				.getColumnIndex("CREATEDATE")));
		collect.setSource(cursor.getString(cursor.getColumnIndex("SOURCE")));
		collect.setContent(cursor.getString(cursor
				.getColumnIndex("CONTENT")));
		cursor.close();
		return collect;
	}

	/**
	 * For each message, deletes its attachments one by one, then deletes the message from Message
	 * or GroupMSG depending on its runtime class; a BAMessage of any other class loses only its
	 * attachments. The id-only objects from getMsgsByStatus are enough for this.
	 */
	public static void deleteMsgs(Context context, List<BAMessage> selectedMsgs) {
		for (BAMessage msg : selectedMsgs) {
			List<BAAttach> attachs = getAttachs(context, msg.getId());
			if (attachs != null) {
				for (BAAttach attach : attachs) {
					deleteAttach(context, attach.getId());
				}
			}
			if (msg instanceof BANormalMsg) {
				ContentResolver cr = context.getContentResolver();
				String whereClause = "_id=?";
				String[] args = new String[] { msg.getId() };
				cr.delete(Message.CONTENT_URI, whereClause, args);
			} else if (msg instanceof BAGroupMsg) {
				ContentResolver cr = context.getContentResolver();
				String whereClause = "_id=?";
				String[] args = new String[] { msg.getId() };
				cr.delete(GroupMSG.CONTENT_URI, whereClause, args);
			}
		}
	}

	/**
	 * Unlike getUserByID, it neither reads nor fills userTmpMap; it returns the first user with
	 * that LOGIN, or null.
	 */
	public static BAUser getUserByLogin(Context context, String login) {
		ContentResolver cr = context.getContentResolver();
		String whereClause = "LOGIN=?";
		String[] args = new String[] { login };
		Cursor cursor = cr.query(User.CONTENT_URI, User.Projection,
				whereClause, args, null);
		if (cursor == null) {
			return null;
		}
		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		BAUser user = initUser(cursor);
		cursor.close();
		return user;
	}

	/**
	 * Writes the invitation as an upsert keyed by USERID: it updates every existing row for that
	 * user, or inserts when there is none or the provider returns no cursor.
	 */
	public static void insertFriendInvitation(Context context,
			BAFriendInvitation invitation) {
		String whereClause = "USERID=?";
		String[] args = new String[] { invitation.getUserId() };
		Cursor cursor = context.getContentResolver().query(
				FriendInvitation.CONTENT_URI, FriendInvitation.Projection,
				whereClause, args, null);
		ContentValues values = new ContentValues();
		values.put("INVITEID", invitation.getInviteId());
		values.put("USERID", invitation.getUserId());
		values.put("USERNAME", invitation.getUserName());
		values.put("SASSID", invitation.getSassId());
		values.put("GROUPID", invitation.getGroupId());
		values.put("OPERDATE", invitation.getOperDate());
		values.put("STATUS", invitation.getStatus());
		values.put("STATE", invitation.getState());
		values.put("REASON", invitation.getReason());
		values.put("DERECTION", invitation.getDirection());
		values.put("DESC", invitation.getDesc());
		if (cursor == null || cursor.getCount() == 0) {
			if (cursor != null) cursor.close();
			context.getContentResolver().insert(FriendInvitation.CONTENT_URI,
					values);
		} else {
			context.getContentResolver().update(FriendInvitation.CONTENT_URI,
					values, whereClause, args);
			cursor.close();
		}
	}

	/**
	 * Queries first and deletes only when rows exist for this USERID; a missing cursor means
	 * nothing is deleted.
	 */
	public static void deleteFriendInvitation(Context context, String userID) {
		String whereClause = "USERID=?";
		String[] args = new String[] { userID };
		Cursor cursor = context.getContentResolver().query(
				FriendInvitation.CONTENT_URI, FriendInvitation.Projection,
				whereClause, args, null);
		if (cursor != null && cursor.getCount() != 0) {
			context.getContentResolver().delete(FriendInvitation.CONTENT_URI,
					whereClause, args);
		}
		if (cursor != null) cursor.close();
	}

	/**
	 * Lists invitations by OPERDATE descending, ordered as SQLite orders the stored values;
	 * OPERDATE is read back as a string.
	 */
	public static ArrayList<BAFriendInvitation> getAllFriendInvitation(
			Context context) {
		ArrayList<BAFriendInvitation> invitations = new ArrayList<BAFriendInvitation>();
		Cursor cursor = context.getContentResolver().query(
				FriendInvitation.CONTENT_URI, FriendInvitation.Projection,
				null, null, "OPERDATE desc");
		if (cursor == null) {
			return invitations;
		}
		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			BAFriendInvitation invitation = new BAFriendInvitation();
			invitation.setInviteId(cursor.getString(cursor
					.getColumnIndex("INVITEID")));
			invitation.setUserId(cursor.getString(cursor
					.getColumnIndex("USERID")));
			invitation.setUserName(cursor.getString(cursor
					.getColumnIndex("USERNAME")));
			invitation.setSassId(cursor.getString(cursor
					.getColumnIndex("SASSID")));
			invitation.setGroupId(cursor.getString(cursor
					.getColumnIndex("GROUPID")));
			invitation.setOperDate(cursor.getString(cursor
					.getColumnIndex("OPERDATE")));
			invitation.setStatus(cursor.getInt(cursor
					.getColumnIndex("STATUS")));
			invitation.setState(cursor.getInt(cursor
					.getColumnIndex("STATE")));
			invitation.setDirection(cursor.getInt(cursor
					.getColumnIndex("DERECTION")));
			invitation.setReason(cursor.getString(cursor
					.getColumnIndex("REASON")));
			invitation.setDesc(cursor.getString(cursor
					.getColumnIndex("DESC")));
			invitation.setState(cursor.getInt(cursor
					.getColumnIndex("STATE")));
			invitations.add(invitation);
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return invitations;
	}

	public static void updateFriendInvitationStatus(Context context,
			String userId, int status) {
		String whereClause = "USERID=?";
		String[] args = new String[] { userId };
		ContentValues values = new ContentValues();
		values.put("STATUS", status);
		context.getContentResolver().update(FriendInvitation.CONTENT_URI,
				values, whereClause, args);
	}

	public static void updateFriendInvitationState(Context context,
			String userId, int state) {
		String whereClause = "USERID=?";
		String[] args = new String[] { userId };
		ContentValues values = new ContentValues();
		values.put("STATE", state);
		context.getContentResolver().update(FriendInvitation.CONTENT_URI,
				values, whereClause, args);
	}

	/**
	 * Upsert keyed by ID, where the query decides between insert and update. COUNT is not among
	 * the values, so an update keeps the count that updateAppCount last wrote.
	 */
	public static void insertApp(Context context, BAApp app) {
		String whereClause = "ID=?";
		String[] args = new String[] { app.getId() };
		Cursor cursor = context.getContentResolver().query(APP.CONTENT_URI,
				APP.Projection, whereClause, args, null);
		ContentValues values = new ContentValues();
		values.put("ID", app.getId());
		values.put("NAME", app.getName());
		values.put("ICON", app.getIcon());
		values.put("ITEMINDEX", app.getIndex());
		values.put("URL", app.getUrl());
		values.put("SHOWINCHATLIST", app.getShowInChatList());
		values.put("CODE", app.getCode());
		if (cursor == null || cursor.getCount() == 0) {
			if (cursor != null) cursor.close();
			context.getContentResolver().insert(APP.CONTENT_URI, values);
		} else {
			context.getContentResolver().update(APP.CONTENT_URI, values,
					whereClause, args);
			cursor.close();
		}
	}

	/**
	 * Writes COUNT only for an existing app with this CODE; an unknown code is ignored rather than
	 * inserted.
	 */
	public static void updateAppCount(Context context, String code, int count) {
		String whereClause = "CODE=?";

		String[] args = new String[] { code };
		Cursor cursor = context.getContentResolver().query(APP.CONTENT_URI,
				APP.Projection, whereClause, args, null);
		ContentValues values = new ContentValues();
		values.put("COUNT", count);
		if (cursor != null && cursor.getCount() != 0) {
			context.getContentResolver().update(APP.CONTENT_URI, values,
					whereClause, args);
		}
		if (cursor != null) cursor.close();
	}

	public static List<BAApp> getAllApp(Context context) {
		List<BAApp> apps = new ArrayList<BAApp>();
		Cursor cursor = context.getContentResolver().query(APP.CONTENT_URI,
				APP.Projection, null, null, null);
		if (cursor == null) {
			return apps;
		}
		boolean hasNext = cursor.moveToFirst();
		while (hasNext) {
			BAApp app = new BAApp();
			app.setId(cursor.getString(cursor
					.getColumnIndex("ID")));
			app.setName(cursor.getString(cursor
					.getColumnIndex("NAME")));
			app.setIcon(cursor.getString(cursor
					.getColumnIndex("ICON")));
			app.setIndex(cursor.getInt(cursor
					.getColumnIndex("ITEMINDEX")));
			app.setUrl(cursor.getString(cursor
					.getColumnIndex("URL")));
			app.setShowInChatList(cursor.getInt(cursor
					.getColumnIndex("SHOWINCHATLIST")));
			app.setCode(cursor.getString(cursor
					.getColumnIndex("CODE")));
			app.setCount(cursor.getInt(cursor
					.getColumnIndex("COUNT")));
			apps.add(app);
			hasNext = cursor.moveToNext();
		}
		cursor.close();
		return apps;
	}

	/**
	 * Returns null only when the cursor has no rows. When the provider gives no cursor, it returns
	 * a new, unfilled BAApp instead, which getUnreadNoticeCountByNotify then reads as a count.
	 */
	public static BAApp getAppByCode(Context context, String code) {
		Log.i(TAG, "getAppByCode: " + code);
		String whereClause = "CODE=?";
		String[] args = new String[] { code };
		BAApp app = new BAApp();
		Cursor cursor = context.getContentResolver().query(APP.CONTENT_URI,
				APP.Projection, whereClause, args, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				if (cursor.getCount() != 0) {
					app.setId(cursor.getString(cursor
							.getColumnIndex("ID")));
					app.setName(cursor.getString(cursor
							.getColumnIndex("NAME")));
					app.setIcon(cursor.getString(cursor
							.getColumnIndex("ICON")));
					app.setIndex(cursor.getInt(cursor
							.getColumnIndex("ITEMINDEX")));
					app.setUrl(cursor.getString(cursor
							.getColumnIndex("URL")));
					app.setShowInChatList(cursor.getInt(cursor
							.getColumnIndex("SHOWINCHATLIST")));
					app.setCode(cursor.getString(cursor
							.getColumnIndex("CODE")));
					app.setCount(cursor.getInt(cursor
							.getColumnIndex("COUNT")));
				}
				cursor.close();
			} else {
				cursor.close();
				return null;
			}
		}
		return app;
	}

	/**
	 * Deletes the Message rows with this APPCODE whatever their TYPE, so it also clears the rows
	 * the notice methods read.
	 */
	public static void deleteAppMsgByCode(Context context, String code){
		String whereClause = "APPCODE=?";
		String[] args = new String[]{code};
		ContentResolver cr = context.getContentResolver();
		cr.delete(Message.CONTENT_URI, whereClause, args);
	}

	/**
	 * Copies whole tables from another SQLite file into the open database. It attaches the file
	 * under a temporary alias, runs REPLACE INTO table SELECT * FROM alias.table for each name,
	 * then detaches. SELECT * pairs columns by position, so each source table must have the same
	 * columns, in the same order, as its target. Rows with a matching key replace local ones, and
	 * local rows absent from the source stay.
	 */
	public synchronized static void updateTables(String path, String... tables) {
		// Each call uses a new alias from the current time; this local variable hides the static
		// dbName field.
		String dbName = "tempDB" + System.currentTimeMillis();
		StringBuffer sSql = new StringBuffer();
		sSql.append("ATTACH DATABASE ");
		sSql.append("'");
		sSql.append(path);
		sSql.append("'");
		sSql.append(" AS ");
		sSql.append(dbName);
		database.execSQL(sSql.toString());
		try {
			for (String table : tables) {
				StringBuffer sb = new StringBuffer();
				sb.append("REPLACE INTO ");
				sb.append(table);
				sb.append(" SELECT * FROM ");
				sb.append(dbName);
				sb.append(".");
				sb.append(table);
				database.execSQL(sb.toString());
				BALogger.d(sb.toString());
			}
		} finally {
			// The detach runs in finally, so the file is released even when a copy statement
			// throws. Statements that already ran are not undone, because no transaction wraps
			// them.
			database.execSQL("DETACH DATABASE " + dbName);
		}
	}

	/**
	 * Splits sql on every semicolon and runs the pieces in order on the static database, each as
	 * its own statement with no transaction, so a failure leaves earlier pieces applied.
	 * String.split drops trailing empty pieces, so "A;B;" runs A and then B. Null or empty input
	 * does nothing.
	 */
	public static void execSQL(String sql){
		if(TextUtils.isEmpty(sql))
			return;

		String[] sqls = sql.split(";");
		for (String s : sqls) {
			database.execSQL(s);
		}
	}
}
