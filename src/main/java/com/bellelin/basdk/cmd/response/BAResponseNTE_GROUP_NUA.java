/*
 * Uses the EGC superclass parsing as is for the member-added sync notification.
 */
package com.bellelin.basdk.cmd.response;

/** 
 * 群管理成员在系统中新增相关群成员时的，群在线成员的通知、及多终端数据同步
 */
public class BAResponseNTE_GROUP_NUA extends BAResponseNTE_GROUP_EGC {

	public BAResponseNTE_GROUP_NUA(BAResponse response) {
		super(response);
	}

}
