/*
 * Reuses the EUA parsing unchanged for the member-removal notification and adds no fields.
 */
package com.bellelin.basdk.cmd.response;

/** 
 * Description : 通知-将成员从群中删除
 *   
 */
public class BAResponseNTE_GROUP_ERA extends BAResponseNTE_GROUP_EUA {

	public BAResponseNTE_GROUP_ERA(BAResponse response) {
		super(response);
	}

}
