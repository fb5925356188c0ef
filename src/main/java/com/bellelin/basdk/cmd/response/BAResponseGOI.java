/*
 * Builds one BAOrganize from a GOI response: ID, name and index from the first three parameters,
 * plus ssid and the OrgPath property as the parent ID.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BAOrganize;

public class BAResponseGOI  extends ABSResponse{
	public static final String TAG = BAResponseGOI.class.getSimpleName();
	
	private BAOrganize org ;
	
	private final static String OrgPath = "OrgPath";
	private final static String ssid = "ssid";
	public BAResponseGOI(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		if(!isCorrect()){
			return ;
		}
		org = new BAOrganize();
		org.setID(response.getParam(0));
		org.setName(response.getParam(1));
		// A third parameter that is missing or not an integer makes Integer.valueOf throw
		// NumberFormatException.
		org.setIndex(Integer.valueOf(response.getParam(2)));
		org.setSsid(response.getProp(ssid));
		org.setParentID(response.getProp(OrgPath));
	}

	public BAOrganize getOrg(){
		return org;
	}
}
