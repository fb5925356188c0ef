/*
 * Lazily builds one shared xUtils DbUtils for sp.db at version 3 in the app's database directory.
 * It does so only while external storage reports mounted, and attaches an upgrade listener that
 * only logs the version change.
 */
package com.sp.baselibrary.database;

import android.os.Environment;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.RuntimeParams;

public class DbHelper {
	
	private static final String DB_NAME="sp.db";
	private static final int DB_VERSION=3;
	
	private static final String DB_PATH= RuntimeParams.getAppContext().getDatabasePath(DB_NAME).getAbsolutePath();
	
	private static DbUtils db;
	private static final MyDbUpgradeListener listener = new MyDbUpgradeListener();
	
	private DbHelper(){}
	
	/**
	 * 创建数据库
	 */
	public static DbUtils getInstance(){
		
		if(db==null){
			if(createDatabasePath()){
				// Cuts off the file name to get the directory, since DbUtils takes directory and
				// name separately, e.g. ".../databases/sp.db" becomes ".../databases".
				String dbPath=DB_PATH.substring(0, DB_PATH.lastIndexOf('/'));
				db=DbUtils.create(RuntimeParams.getAppContext(), dbPath, DB_NAME, DB_VERSION, listener);
			}
		}
		// Null while storage is not mounted; the next call tries again.
		return db;
	}
	
	/**
	 * 判断sd卡是否存在
	 */
	public static boolean createDatabasePath(){
		String sdStatus= Environment.getExternalStorageState();
		if(!Environment.MEDIA_MOUNTED.equals(sdStatus)){
			return false;
		}
		return true;
	}
	
	/***
	 *数据库升级管理
	 */
	static class MyDbUpgradeListener implements DbUtils.DbUpgradeListener {
		@Override
		public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
			try {
				LogUtils.i("升级数据库，从【"+oldVersion+"】升级到【"+newVersion+"】");
			} catch (Exception e) {
				LogUtils.e("", e);
			}
		}
	}
	
}
