/*
 * Builds command 418 with the group ID and name as params, then lets BACmdUtil.changeUsersToCmd
 * write the BAParamsGRU user list into this request.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGRU;
import com.bellelin.basdk.utilites.BACmdUtil;

public class BARequestGRU extends BARequest {
	
	public BARequestGRU(BAParamsGRU params) {
		super(params);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsGRU p = (BAParamsGRU) params;
		
		setCmdCode((short) 418);
		
		setParam(p.getGroupID());
		setParam(p.getGroupName());
		
		BACmdUtil.changeUsersToCmd(this, p.getUsers());
	}


}
