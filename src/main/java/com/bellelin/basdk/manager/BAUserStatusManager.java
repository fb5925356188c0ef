/*
 * Keeps a per-user status cache, asks the server for statuses it has not seen yet, and merges
 * pushed status changes into the cache before telling serviceListener. fetchUserStatus adds
 * placeholder entries for the users it asks about. Through that method each user is therefore
 * requested at most once until reset or exit clears the map.
 */
package com.bellelin.basdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.bellelin.basdk.cmd.BABaseCommand;
import com.bellelin.basdk.cmd.request.BARequest;
import com.bellelin.basdk.cmd.request.BARequestSSB;
import com.bellelin.basdk.cmd.request.param.BAParamsSSB;
import com.bellelin.basdk.cmd.response.BAResponse;
import com.bellelin.basdk.cmd.response.BAResponseNTE_NUSS;
import com.bellelin.basdk.data.BAUserStatus;
import com.bellelin.basdk.interfaces.BIServiceListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BAUserStatusManager extends BABaseManager{

	private Map<String, BAUserStatus> statusMap = new HashMap<>();
	
	public BAUserStatusManager(BIServiceListener serviceListener, Context context) {
		super(serviceListener, context);
	}

	public int getUserStatus(String userID) {
		BAUserStatus status = statusMap.get(userID);
		// Unknown users read as 0.
		return status == null ? 0 : status.getStatus();
	}

	public void fetchUserStatus(List<String> userIDs) {
		BAParamsSSB paramsSSB = new BAParamsSSB();
		StringBuilder builder = new StringBuilder();
		// Ids already in the map are skipped, and a repeated id is added only once because its
		// first occurrence inserts a placeholder. For example, ["a","b","b"] with "a" cached gives
		// the request string "b;". An empty string sends no request.
		for (String userID : userIDs) {
			BAUserStatus status = statusMap.get(userID);
			if (status == null) {
				builder.append(userID).append(";");
				status = new BAUserStatus();
				status.setUserID(userID);
				statusMap.put(userID, status);
			}
		}
		if (!TextUtils.isEmpty(builder.toString())) {
			paramsSSB.setUserIDs(builder.toString());
			BARequest requestSSB = new BARequestSSB(paramsSSB);
			sendRequest(requestSSB);
		}
		
	}
	
	public void clearMap(){
		statusMap.clear();
	}

	public void reset() {
		clearMap();
	}

	public void exit() {
		reset();
	}

	public void onUserStatusChanged(BAUserStatus result) {
		BAUserStatus statusStored = statusMap.get(result.getUserID());
		// The first status seen for a user is stored as given, and later ones are merged into that
		// stored object. A -1 in the incoming pc or mobile field keeps the stored value: stored pc
		// 1, mobile 0 plus incoming pc -1, mobile 2 gives pc 1, mobile 2. The listener always
		// receives the stored object.
		if(statusStored == null){
			statusMap.put(result.getUserID(), result);
		}else{
			statusStored.setPcStatus(result.getPcStatus() == - 1 ? statusStored.getPcStatus() : result.getPcStatus());
			statusStored.setMobileStatus(result.getMobileStatus() == - 1  ? statusStored.getMobileStatus() : result.getMobileStatus());
			result = statusStored;
		}
		serviceListener.onUserStatusChanged(result);
	}
	
	@Override
	public boolean process(BABaseCommand result) {
		if(result instanceof BAResponse){
			BAResponse response = (BAResponse) result;
			short cmdCode = result.getCmdCode();
			switch (cmdCode) {
			// Code 768 is consumed without any action.
			case 768:
				return true;
			case 802:
				BAResponseNTE_NUSS responseNUSS = new BAResponseNTE_NUSS(response);
				replyNTEAck(responseNUSS.getAck());
				BAUserStatus status = new BAUserStatus();
				status.setUserID(responseNUSS.getUserID());
				// Platforms 5 and 4 set the mobile field and every other platform sets the pc
				// field. The field left unset keeps BAUserStatus's default, and the merge treats
				// it as unchanged only if that default is -1.
				if(responseNUSS.getPlatform() == 5 || responseNUSS.getPlatform() == 4){
					status.setMobileStatus(responseNUSS.getStatus());
				}else{
					status.setPcStatus(responseNUSS.getStatus());
				}
				onUserStatusChanged(status);
				return true;
			}
		}else if(result instanceof BARequest){
		}
		return false;
	}

}
