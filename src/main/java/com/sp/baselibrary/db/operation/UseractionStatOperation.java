/*
 * Records per-user action statistics in the UseractionStat table through the DbUtils passed to the
 * constructor. addDbDate picks a handler from the record's action type; each handler looks up a
 * matching stored row with getSelector, then saves the record as new or copies its values onto
 * that row and updates it. Lookups are scoped to the current data source, server IP and port from
 * RuntimeParams.
 */
package com.sp.baselibrary.db.operation;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.db.table.UseractionStat;
import com.sp.baselibrary.enums.ActType;

import java.util.List;

public class UseractionStatOperation {
	
	DbUtils dbUtils;
	
	public UseractionStatOperation(DbUtils dbUtils){
		this.dbUtils=dbUtils;
	}
	
	
	
	/**
	 * 根据ActType向具体的方法调用
	 * @param useractionStat 用户行为
	 */
	public void addDbDate(UseractionStat useractionStat){
		// valueOf throws IllegalArgumentException for a string naming no ActType, and it is not
		// caught here; only DbException from the handlers is caught and printed.
		ActType actType=ActType.valueOf(useractionStat.getActType());
		try {
			switch (actType) {
			case startFlow:
				addStartFlow(useractionStat);
				break;
			case newTableRec:
				addNewTableRec(useractionStat);
				break;
			case pageView:
				addPageView(useractionStat);
				break;
			case userDevice:
				addUserDevice(useractionStat);
				break;
			// Any other action type is not stored.
			default:
				break;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 查找表中的第一个记录
	 * @return
	 * @throws DbException
	 */
	public UseractionStat findFirstUseractionStat(UseractionStat useractionStat) throws DbException{
		// With no DbUtils there is nothing to search and null is returned.
		if(dbUtils!=null){
			return (UseractionStat)dbUtils.findFirst(getSelector(useractionStat));
		}else{
			return null;
		}
	}
	
	
	/**
	 * 根据不同行为获取不同selector
	 * @param useractionStat 用户行为
	 * @return 过滤条件
	 */
	private Selector getSelector(UseractionStat useractionStat){
		String userid=useractionStat.getUserid();
		ActType actType=ActType.valueOf(useractionStat.getActType());
		Selector selector=Selector.from(UseractionStat.class);
		selector.where("dataSourceId", "=", RuntimeParams.getDataSourceId())
				.and("loginIp", "=", RuntimeParams.getServerIp())
				.and("loginPort", "=", RuntimeParams.getServerPort()+"")
				.and("userid", "=", userid)
				.and("actType", "=", useractionStat.getActType());
		
		// startFlow and newTableRec fall through to pageView, so these three also match on
		// actTarget and keep one row per target; other types such as userDevice keep one row per
		// user and type.
		switch (actType) {
		case startFlow:
		case newTableRec:
			
		case pageView:
			selector.and("userid", "=", userid)
			.and("actType", "=", useractionStat.getActType())
			.and("actTarget", "=", useractionStat.getActTarget());
			break;
			
		default:
			break;
		}
		
		
		return selector;
	}
	/**
	 * 流程增加
	 * @throws DbException 
	 */
	public void addStartFlow(UseractionStat useractionStat) throws DbException{
		// Flow starts are counted the same way as page views.
		addPageView(useractionStat);
	}
	
	/**
	 * 数据表
	 */
	public void addNewTableRec(UseractionStat useractionStat) throws DbException{
		
		addPageView(useractionStat);
		
	}
	
	/***
	 * 页面浏览
	 */
	public void addPageView(UseractionStat useractionStat) throws DbException{
		
		UseractionStat dbUseractionStat=findFirstUseractionStat(useractionStat);
		// A first occurrence is saved with count 1.
		useractionStat.setActCount("1");
		if(dbUseractionStat==null){
			dbUtils.save(useractionStat);
		}else{
			int actCount;
			String oldActCount=dbUseractionStat.getActCount();
			try {
				 // An unparsable stored count is treated as 1, so the new count becomes 2; a
				 // stored "4" becomes "5".
				 actCount=Integer.parseInt(oldActCount);
			} catch (NumberFormatException e) {
				 actCount=1;
				e.printStackTrace();
			}
			useractionStat.setActCount((actCount+1)+"");
			// The new values go onto the row read from the database, so update rewrites that
			// existing row.
			UseractionStat setUseRactionStat=setUseractionStat(useractionStat, dbUseractionStat);
			dbUtils.update(setUseRactionStat);
		}
	}
	
	/**
	 * 用户登录设备数量
	 */
	public void addUserDevice(UseractionStat useractionStat) throws DbException{
		UseractionStat dbUseractionStat=findFirstUseractionStat(useractionStat);
		// Device records always store count 0; a repeat only refreshes the stored row's fields.
		useractionStat.setActCount("0");
		if(dbUseractionStat==null){
			dbUtils.save(useractionStat);
		}else{
			UseractionStat setUseRactionStat=setUseractionStat(useractionStat, dbUseractionStat);
			dbUtils.update(setUseRactionStat);
		}
	}
	
	
	
	/**
	 * 设置UseractionStat
	 */
	private UseractionStat setUseractionStat(UseractionStat src,UseractionStat tableUseractionStat){
		// The scope columns dataSourceId, loginIp and loginPort are not copied and keep their
		// stored values.
		tableUseractionStat.setActCount(src.getActCount());
		tableUseractionStat.setTargetRemark(src.getTargetRemark());
		tableUseractionStat.setUserid(src.getUserid());
		tableUseractionStat.setActTarget(src.getActTarget());
		tableUseractionStat.setActType(src.getActType());
		tableUseractionStat.setActLatestTime(src.getActLatestTime());
		return tableUseractionStat;
	}
	
	/**
	 * 查找用户
	 * @param userid
	 * @return
	 * @throws DbException 
	 */
	public List<UseractionStat> findUserIdAll(String userid) throws DbException{
		Selector selector=Selector.from(UseractionStat.class);
		selector.where("dataSourceId", "=", RuntimeParams.getDataSourceId())
				.and("loginIp", "=", RuntimeParams.getServerIp())
				.and("loginPort", "=", RuntimeParams.getServerPort()+"")
				.and("userid", "=", userid);
		return dbUtils.findAll(selector);
	}
	
	public List<UseractionStat> findAll() throws DbException{
		return dbUtils.findAll(UseractionStat.class);
	}
	public void deleteUserIdAll(String userid) throws DbException{
		// Unlike findUserIdAll, this matches on userid alone, so that user's rows under every data
		// source and server are deleted.
		Selector selector=Selector.from(UseractionStat.class)
				.where("userid", "=", userid);
		dbUtils.deleteAll(dbUtils.findAll(selector));
		
	}
	
	public void deleteList(List<UseractionStat> list) throws DbException{
		dbUtils.deleteAll(list);
		
	}
	
	public void deleteAll() throws DbException{
		dbUtils.deleteAll(UseractionStat.class);
	}
	
}
