/*
 * Parses the create-group reply exactly as its EGF superclass does and adds nothing.
 */
package com.bellelin.basdk.cmd.response;

/** 
 * Description :请求创建新群组应答
 *   
 */
public class BAResponseNTE_GROUP_NRA extends BAResponseNTE_GROUP_EGF {

	public BAResponseNTE_GROUP_NRA(BAResponse response) {
		super(response);
	}

}
