/*
 * Owns one shared xUtils DbUtils for oa.db at version 1 and a static list of entity classes that
 * init supplies. When the stored version differs, the upgrade listener rebuilds each listed table
 * by reading its rows, dropping it and saving them back. The private helpers compare a table's
 * columns with a class's declared fields and add or drop columns with ALTER TABLE, and can find
 * entity classes by scanning the APK's dex entries.
 */
package com.sp.baselibrary.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.table.Table;
import com.lidroid.xutils.exception.DbException;
import com.sp.baselibrary.RuntimeParams;

import dalvik.system.DexFile;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OaDbManage {

	/***
	 * 当前数据库版本
	 */
	private final int db_version = 1;
	private final String db_name = "oa.db";
	private static OaDbManage oaDbManage;
	/**
	 * Entity classes whose tables the upgrade listener copies; shared by all callers and replaced
	 * as a whole by init.
	 */
	private final static List<Class> list=new ArrayList<Class>();

	private DbUtils dbUtils;

	private OaDbManage() {
		// 创建数据库
		creatTable();
	}
	
	public static OaDbManage getInstance(){
		if(oaDbManage==null)
			oaDbManage=new OaDbManage();
		return oaDbManage;
	}
	
	/**
	 * Fills the class list before creating the instance, so the list is in place if the upgrade
	 * runs while the constructor opens the database; a null argument leaves the list empty, and an
	 * existing instance is kept.
	 */
	public static void init(List<Class> classesFromPackage){
		list.clear();
		if(list!=null&&classesFromPackage!=null){
			list.addAll(classesFromPackage);
		}
		if(oaDbManage==null)
			oaDbManage=new OaDbManage();
	}
	
	/***
	 * 创建数据库
	 */
	private void creatTable() {
		dbUtils = DbUtils.create(RuntimeParams.getAppContext(), db_name, db_version,
				new DbUtils.DbUpgradeListener() {
					@Override
					public void onUpgrade(DbUtils db, int oldVersion,
							int newVersion) {
						// 版本变化时，读出各表数据，删表后重新写入
						if (newVersion != oldVersion) {
							Log.e("OaDbManage:", "oldVersion="+oldVersion+",,newVersion="+newVersion);
							db.getDatabase().setVersion(newVersion);  
								// Each table is read fully into memory, dropped and saved again,
								// so it is rebuilt with the class's current fields. Each class is
								// copied in its own transaction, so a failing table keeps its old
								// rows and the later classes are still copied.
								for (Class c: list) {
									db.getDatabase().beginTransaction();
									try {
										List l=db.findAll(c);
										db.dropTable(c);
										db.saveAll(l);
										db.getDatabase().setTransactionSuccessful();
									} catch (DbException e) {
										e.printStackTrace();
									} finally {
										db.getDatabase().endTransaction();
									}
								}
						}
					}
				});
	}

	public DbUtils getDbUtils() {
		return dbUtils;
	}

	/***
	 * 升级数据库
	 * @param db
	 */
	private void upgradeDb(DbUtils db) {
		// Applies updateTable to each listed class in list order; the log reports how many classes
		// were listed.
		for (Class<?> clssDemo : list) {
			updateTable(db, clssDemo);
		}
		Log.e("OaDbManage:", "classesFromPackage=="+list.size());
	}
	
	
	private List<Class> getClassesFromPackage(final Context context, final String packageName){
		
		List<Class> classes=new ArrayList<Class>();
		try {
			//获取项目的路径
			String packageCodePath = context.getPackageCodePath();
			DexFile df = new DexFile(packageCodePath);//通过DexFile查找当前的APK中可执行文件
			Enumeration<String> enumeration = df.entries();//获取df中的元素  这里包含了所有可执行的类名 该类名包含了包名+类名的方式
			while (enumeration.hasMoreElements()) {//遍历 
				String className = enumeration.nextElement();

				// Keeps only entry names containing packageName + ".BaseIdEntity", which also
				// passes the first test; for packageName "a.b" both "a.b.BaseIdEntity" and
				// "a.b.BaseIdEntityItem" match.
				if(className.contains(packageName)&&className.contains(packageName+".BaseIdEntity")){
					Log.e("OaDbManage:", "packageName==  "+packageName);
					Class tclass= Class.forName(className);
					classes.add(tclass);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		// On an IOException or ClassNotFoundException the scan stops and the classes found so far
		// are returned.
		return  classes;
	}
	

	/***
	 * 更新数据表（若有新添加或删除字段则更新)
	 * 
	 * @param db
	 * @param tClass
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void updateTable(DbUtils db, Class tClass) {
		try {
			if (db.tableIsExist(tClass)) {
				String tableName = Table.get(db, tClass).tableName;
				// Columns read from the live table are matched by name against the fields declared
				// in tClass itself, not inherited ones; for columns {id, name, old} and fields
				// {id, name, age}, age is added and old is dropped.
				Map<String, String> filedMap = getTableFiledMap(db, tableName);
				Field[] fields = tClass.getDeclaredFields();

				/** 数据库中不存在的字段，添加到数据库 */
				for (int i = 0; i < fields.length; i++) {

					if (!filedMap.containsKey(fields[i].getName())) {

						// Recording the new column in the map keeps the removal pass below from
						// dropping it.
						filedMap.put(fields[i].getName(), fields[i].getName()
								+ ",," + fields[i].getType());

						Class<?> type = fields[i].getType();
						addTableFieldName(db, tableName, fields[i].getName(),
								type);
					}

				}
				/** 不在表中的字段，将其移除 */
				Set<String> sets = filedMap.keySet();
				Iterator<String> it = sets.iterator();
				while (it.hasNext()) {
					String key = it.next();
					// Each column with no declared field of the same name is dropped; a failure on
					// one column is printed and the loop goes on.
					if (!isHaveField(fields, key)) {
						removeTableFieldName(db, tableName, key);
					}
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
			Log.e("OaDbManage:", "printStackTrace==  "+e.getMessage());
		}

	}

	/***
	 * 是否表中包含此字段
	 * 
	 * @param fields
	 * @param filedName
	 * @return
	 */
	private boolean isHaveField(Field[] fields, String filedName) {
		// A null field array counts as containing every name, so no column is dropped.
		if (fields == null) {
			return true;
		}
		for (Field field : fields) {
			if (filedName.equals(field.getName())) {
				return true;
			}
		}

		return false;
	}

	/***
	 * 在表中去除字段
	 * 
	 * @param db
	 * @param tName
	 * @param field
	 */
	@SuppressWarnings("unused")
	private void removeTableFieldName(DbUtils db, String tName, String field) {
		try {
			String sql = "alter table " + tName + " drop column  " + field;
			db.execNonQuery(sql);
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	/***
	 * 给表中添加字段
	 * 
	 * @param db
	 * @param tName
	 * @param filedName
	 * @param type
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void addTableFieldName(DbUtils db, String tName, String filedName,
			Class type) {

		try {
			String typeName = "TEXT";
			// Only primitive int, long and boolean map to INTEGER and primitive double to double;
			// String and every other type, boxed ones such as Long included, map to TEXT.
			if (type.toString().equals("class java.lang.String")) {
				typeName = "TEXT";
			} else {
				if (type.getName().equals("int") || type.getName().equals("long")
						|| type.getName().equals("boolean")) {
					typeName = "INTEGER";
				} else if (type.getName().equals("double")) {
					typeName = "double";
				} else {
					typeName = "TEXT";
				}
			}
			String sql = "alter table " + tName + " add " + filedName + " "
					+ typeName;
			db.execNonQuery(sql);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/*** 得到某张表的所有字段 */
	private Map<String, String> getTableFiledMap(DbUtils db, String tname) {
		Map<String, String> filedMap = new HashMap<String, String>();
		Cursor cur = null;
		// The query is run only to read column names from the cursor; if it fails the returned map
		// is empty.
		String sql = "select * from " + tname;
		try {
			cur = db.execQuery(sql);

		} catch (DbException e) {
			e.printStackTrace();
		}

		if (cur != null) {
			int filedNum = cur.getColumnCount();
			for (int i = 0; i < filedNum; i++) {
				filedMap.put(cur.getColumnName(i), cur.getColumnName(i));
			}
			cur.close();
		}
		return filedMap;
	}
	
}
