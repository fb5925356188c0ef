/*
 * Sends self profile and password change requests to the server and handles the replies and pushed
 * notices, writing changed profile fields into the local user table. Outgoing calls build a
 * parameter object, wrap it in a request and hand it to the inherited sendRequest. Replies come
 * back through process, which picks a handler by command code. Profile data from code 206 and code
 * 807 both go through onUserInfosChangedListener, which writes the database before it notifies
 * serviceListener. Password results from 209 and 808 go to onPasswordChangedListener.
 */
package com.bellelin.basdk.manager;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.bellelin.basdk.cmd.BABaseCommand;
import com.bellelin.basdk.cmd.request.BARequest;
import com.bellelin.basdk.cmd.request.BARequestPWD;
import com.bellelin.basdk.cmd.request.BARequestSUI;
import com.bellelin.basdk.cmd.request.param.BAParamsPWD;
import com.bellelin.basdk.cmd.request.param.BAParamsSUI;
import com.bellelin.basdk.cmd.response.BAResponse;
import com.bellelin.basdk.cmd.response.BAResponseNTE_PLATFORM_USERINFO;
import com.bellelin.basdk.cmd.response.BAResponsePWD;
import com.bellelin.basdk.cmd.response.BAResponseSUI;
import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.databases.BAProvider;
import com.bellelin.basdk.interfaces.BISelfData;
import com.bellelin.basdk.interfaces.BIServiceListener;
import com.bellelin.basdk.utilites.encrypt.BAAES256;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class BASelfDataManager extends BABaseManager implements BISelfData {

    public BASelfDataManager(BIServiceListener serviceListener, Context context) {
        super(serviceListener, context);
    }

    public void exit() {
        reset();
    }


    public void changeSelfData(String userID, String infos) {
        BAParamsSUI paramsSUI = new BAParamsSUI();
        paramsSUI.setUserID(userID);
        paramsSUI.setInfos(infos);
        BARequest requestSUI = new BARequestSUI(paramsSUI);
        sendRequest(requestSUI);
    }

    public void changeSelfPassword(String oldPwd, String newPwd) {
        BAParamsPWD paramsPWD = new BAParamsPWD();
        // The parameters hold only the values returned by BAAES256.encryptPwd, not the passwords
        // as given, and the type value "2" is sent with them.
        paramsPWD.setEnType("2");
        paramsPWD.setOldPwd(BAAES256.encryptPwd(oldPwd));
        paramsPWD.setNewPwd(BAAES256.encryptPwd(newPwd));
        BARequest requestPWD = new BARequestPWD(paramsPWD);
        sendRequest(requestPWD);
    }

    @Override
    public boolean process(BABaseCommand result) {
        // Requests and unmatched codes fall through to false, marking the command as not handled
        // here.
        if(result instanceof BAResponse){
            BAResponse response = (BAResponse) result;
            short cmdCode = result.getCmdCode();
            if (cmdCode == 206) {
                BAResponseSUI responseSUI = new BAResponseSUI(response);
                onUserInfosChangedListener(responseSUI.getUserID(), responseSUI.getInfosMap());
                return true;
            }else if(cmdCode == 209){
                BAResponsePWD responsePWD =  new BAResponsePWD(response);
                onPasswordChangedListener(responsePWD);
                return true;
            }else if(cmdCode == 807){
                BAResponseNTE_PLATFORM_USERINFO userinfo = new BAResponseNTE_PLATFORM_USERINFO(response);
                // The push is acknowledged before the profile is applied, so the ack has already
                // gone out even if the update step throws.
                replyNTEAck(userinfo.getAck());
                onUserInfosChangedListener(userinfo.getUserID(), userinfo.getInfosMap());
                return true;
            } else if (cmdCode == 808) {
                // Code 808 has no parsed body here, so password listeners get a null result and
                // must accept it.
                onPasswordChangedListener(null);
                return true;
            }
        } else if (result instanceof  BARequest){
        }
        return false;
    }

    public void reset() {
    }

    @Override
    public void onUserInfosChangedListener(String userId, Map<String, String> userInfos) {
        ContentValues cv = new ContentValues();
        // userInfos must not be null. Each tag is looked up in BAUser.TAG2DB_MAP, and a tag with
        // no non-empty column name is left out of the database update. Such tags still reach
        // serviceListener, because the whole map is passed on.
        Set<Entry<String, String>> entries = userInfos.entrySet();
        boolean hasNote = false;
        for (Entry<String, String> entry : entries) {
            String key = entry.getKey();
            String value = entry.getValue();
            String dbKey = BAUser.TAG2DB_MAP.get(key);
            if (!TextUtils.isEmpty(dbKey)) {
                cv.put(dbKey, value);
            }
            if(key.equals("NOTE")){
                hasNote = true;
            }
        }
        // Only the row whose _id equals userId is updated. The write happens before any listener
        // is told, so a listener that reads the table sees the new values.
        context.getContentResolver().update(BAProvider.User.CONTENT_URI, cv,
                "_id=?", new String[] { userId });
        serviceListener.onUserInfosChangedListener(userId, userInfos);
        // The note callback runs after the general one, with the NOTE value taken from the same
        // map.
        if(hasNote){
            onNoteChangedListener(userInfos.get("NOTE"));
        }
    }

    @Override
    public void onNoteChangedListener(String noteChanged) {
        serviceListener.onNoteChangedListener(noteChanged);
    }

    @Override
    public void onPasswordChangedListener(BAResponsePWD result) {
        serviceListener.onPasswordChangedListener(result);
    }


}
