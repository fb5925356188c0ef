/*
 * Turns a BAParamsGIU into command 417. The group ID and group name are its params, and a QR-code
 * value is sent as a property.
 */
package com.bellelin.basdk.cmd.request;

import com.bellelin.basdk.cmd.request.param.BAParamsGIU;
import com.bellelin.basdk.utilites.BACmdUtil;

public class BARequestGIU extends BARequest {
	
	public static final String TAG = "BARequestGIU";
	
	public BARequestGIU(BAParamsGIU params) {
		super(params);
	}

	@Override
	public void createCmd(Object params) {
		BAParamsGIU p = (BAParamsGIU) params;
		
		setCmdCode((short) 417);
		
		setParam(p.getGroupID());
		setParam(p.getGroupName());
		
		setProp("QrcodetoAdd", p.getQrCodeToAdd());
		// BACmdUtil receives this request itself as the target and writes the user list into it.
		BACmdUtil.changeUsersToCmd(this, p.getUserList());
	}

}
