/*
 * Keeps the SDK's alert switches and block lists in one shared object, and mirrors them into rows
 * at BAProvider's Config URI. init loads the stored rows and adds a row for any switch that has
 * none. The sound, vibrate and earphone setters then update those rows by name, and the block-list
 * methods insert or delete one row per ID. The PC-online, offline-push, meeting and SQL path
 * values stay in memory only. The persisting methods use the context saved by init, so init must
 * run on the current instance first, including after reset.
 */
package com.bellelin.basdk.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bellelin.basdk.databases.BAProvider;

import java.util.ArrayList;
import java.util.List;

public class BASDKConfig {
    public static final String CONFIG_SOUND = "sound";
    public static final String CONFIG_VIBRATE = "vibrate";
    public static final String CONFIG_EARPHONE = "earphone";
    public static final String CONFIG_BLACK_USER = "blackUser";
    public static final String CONFIG_BLACK_GROUP = "blackGroup";
    /**
     * Holds one %s placeholder, so it must be formatted with a single argument before it names a
     * real path.
     */
    public static final String JsonPath = "Public/Uploadsql/addsql/%s/sync_conf.json";
    public static final String UserJSONPath = "hs_user";
    public static final String RelationJSONPath = "hs_user_tree";
    public static final String OrganizeJSONPath = "hs_dept";


    /**
     * Created eagerly. After reset sets it to null, getInstance builds a new object, but a
     * reference kept from before still points at the old, cleared one.
     */
    private static BASDKConfig instance = new BASDKConfig();
    /**
     * These defaults apply until init reads a stored value, and init writes them for any switch
     * the provider lacks.
     */
    private boolean sound = true;
    private boolean vibrate = true;
    private boolean earphone = false;
    private boolean isMeetingOK = true;
    private Context context;
    private List<String> blackUsers;
    private List<String> blackGroups;
    private boolean isPcOnline = false;
    private boolean isOfflinePush = true;//默认通知
    private String SQLFileSourcePath;

    public boolean isPcOnline() {
        return isPcOnline;
    }

    public void setPcOnline(boolean pcOnline) {
        isPcOnline = pcOnline;
    }

    public boolean isOfflinePush() {
        return isOfflinePush;
    }

    public void setOfflinePush(boolean offlinePush) {
        isOfflinePush = offlinePush;
    }

    public String getSQLFileSourcePath() {
        return SQLFileSourcePath;
    }

    public void setSQLFileSourcePath(String SQLFileSourcePath) {
        this.SQLFileSourcePath = SQLFileSourcePath;
    }

    private BASDKConfig() {
        blackUsers = new ArrayList<>();
        blackGroups = new ArrayList<>();
    }

    public static BASDKConfig getInstance() {
        if (instance == null) {
            instance = new BASDKConfig();
        }
        return instance;
    }

    /**
     * Clears only memory and drops the shared instance. The provider keeps its rows, so the next
     * init loads them again.
     */
    public void reset(){
        blackUsers.clear();
        blackGroups.clear();
        instance = null;
    }

    public void exit(){
        reset();
    }

    public void init(Context context) {
        // Keeping the application context means the long-lived singleton holds no activity. The
        // setters below resolve through this field.
        this.context = context.getApplicationContext();
        Cursor cursor = context.getContentResolver().query(BAProvider.Config.CONTENT_URI, BAProvider.Config.Projection, null, null, null);
        // With a null cursor, nothing is loaded and no default rows are inserted.
        if (cursor == null) {
            return;
        }
        boolean hasEarphone = false;
        boolean hasSound = false;
        boolean hasVibrate = false;
        String tempString;
        String configName;
        String configValue;
        ContentValues values;
        // A switch is on only when its value is exactly "1". Each blackUser or blackGroup row adds
        // one ID, and unknown names are skipped. The lists are not cleared first, so running init
        // twice on one instance adds every stored ID again.
        if (cursor.moveToFirst()) {
            do {
                configName = cursor.getString(cursor.getColumnIndex("CONFIG_NAME"));
                configValue = cursor.getString(cursor.getColumnIndex("CONFIG_VALUES"));
                switch (configName) {
                    case CONFIG_SOUND:
                        sound = configValue.equals("1");
                        hasSound = true;
                        break;
                    case CONFIG_VIBRATE:
                        vibrate = configValue.equals("1");
                        hasVibrate = true;
                        break;
                    case CONFIG_EARPHONE:
                        earphone = configValue.equals("1");
                        hasEarphone = true;
                        break;
                    case CONFIG_BLACK_USER:
                        blackUsers.add(configValue);
                        break;
                    case CONFIG_BLACK_GROUP:
                        blackGroups.add(configValue);
                        break;
                    default:
                        break;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Adds a row for each switch that had none, using the current field value, because the
        // setters only update rows matched by CONFIG_NAME and never insert. Example: an empty
        // provider gets earphone 0, sound 1 and vibrate 1.
        if (!hasEarphone) {
            tempString = earphone ? "1" : "0";
            values = new ContentValues();
            values.put("CONFIG_NAME", CONFIG_EARPHONE);
            values.put("CONFIG_VALUES", tempString);
            context.getContentResolver().insert(BAProvider.Config.CONTENT_URI, values);
        }
        if (!hasSound) {
            tempString = sound ? "1" : "0";
            values = new ContentValues();
            values.put("CONFIG_NAME", CONFIG_SOUND);
            values.put("CONFIG_VALUES", tempString);
            context.getContentResolver().insert(BAProvider.Config.CONTENT_URI, values);
        }
        if (!hasVibrate) {
            tempString = vibrate ? "1" : "0";
            values = new ContentValues();
            values.put("CONFIG_NAME", CONFIG_VIBRATE);
            values.put("CONFIG_VALUES", tempString);
            context.getContentResolver().insert(BAProvider.Config.CONTENT_URI, values);
        }
    }

    public boolean earphoneOpen() {
        return this.earphone;
    }

    /**
     * Sets the field before the update, so memory changes even when no stored row matches.
     */
    public void setEarphone(boolean earphone) {
        this.earphone = earphone;
        String tempString = earphone ? "1" : "0";
        String[] args = new String[]{CONFIG_EARPHONE};
        ContentValues values = new ContentValues();
        values.put("CONFIG_VALUES", tempString);
        context.getContentResolver().update(BAProvider.Config.CONTENT_URI, values, "CONFIG_NAME=?", args);
    }

    public boolean soundOpen() {
        return this.sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
        String tempString = sound ? "1" : "0";
        String[] args = new String[]{CONFIG_SOUND};
        ContentValues values = new ContentValues();
        values.put("CONFIG_VALUES", tempString);
        context.getContentResolver().update(BAProvider.Config.CONTENT_URI, values, "CONFIG_NAME=?", args);
    }

    public boolean vibrateOpen() {
        return this.vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        String tempString = vibrate ? "1" : "0";
        String[] args = new String[]{CONFIG_VIBRATE};
        ContentValues values = new ContentValues();
        values.put("CONFIG_VALUES", tempString);
        context.getContentResolver().update(BAProvider.Config.CONTENT_URI, values, "CONFIG_NAME=?", args);
    }

    /**
     * No duplicate check: each call appends the ID again and inserts another row.
     */
    public void addBlackUser(String userID) {
        blackUsers.add(userID);
        ContentValues values = new ContentValues();
        values.put("CONFIG_NAME", CONFIG_BLACK_USER);
        values.put("CONFIG_VALUES", userID);
        context.getContentResolver().insert(BAProvider.Config.CONTENT_URI, values);
    }

    /**
     * List.remove drops only the first equal entry, while the delete removes every row whose name
     * and value both match.
     */
    public void removeBlackUser(String userID) {
        blackUsers.remove(userID);
        String[] args = new String[]{CONFIG_BLACK_USER, userID};
        context.getContentResolver().delete(BAProvider.Config.CONTENT_URI, "CONFIG_NAME=? and CONFIG_VALUES=?", args);

    }

    public void addBlackGroup(String groupID) {
        blackGroups.add(groupID);
        ContentValues values = new ContentValues();
        values.put("CONFIG_NAME", CONFIG_BLACK_GROUP);
        values.put("CONFIG_VALUES", groupID);
        context.getContentResolver().insert(BAProvider.Config.CONTENT_URI, values);
    }

    /**
     * Same rule as removeBlackUser, applied to group IDs.
     */
    public void removeBlackGroup(String groupID) {
        blackGroups.remove(groupID);
        String[] args = new String[]{CONFIG_BLACK_GROUP, groupID};
        context.getContentResolver().delete(BAProvider.Config.CONTENT_URI, "CONFIG_NAME=? and CONFIG_VALUES=?", args);
    }

    private boolean isInBlackUsers(String userID) {
        return blackUsers.contains(userID);
    }

    private boolean isInBlackGroups(String groupID) {
        return blackGroups.contains(groupID);
    }

    public boolean isMeetingOK() {
        return isMeetingOK;
    }

    public void setMeetingOK(boolean meetingOK) {
        isMeetingOK = meetingOK;
    }
}
