/*
 * Serves as the single entry point of the SDK: one shared instance wires the login, message,
 * organisation, group, self-data, friend and status managers to a command manager and a socket
 * manager. Managers send through this client, which registers each request with the command
 * manager and then hands it to the socket. The socket routes events and responses back to the
 * command manager and connection changes to the login manager. init must run before the other
 * instance methods, and exit undoes it so init can run again.
 */
package com.bellelin.basdk.client;

import android.content.Context;

import com.bellelin.basdk.cmd.request.BARequest;
import com.bellelin.basdk.config.BASDKConfig;
import com.bellelin.basdk.data.BALoginInfo;
import com.bellelin.basdk.data.BAServerInfo;
import com.bellelin.basdk.interfaces.BISendCmd;
import com.bellelin.basdk.interfaces.BIServiceListener;
import com.bellelin.basdk.manager.BACmdManager;
import com.bellelin.basdk.manager.BAFriendManager;
import com.bellelin.basdk.manager.BAGroupManager;
import com.bellelin.basdk.manager.BALoginManager;
import com.bellelin.basdk.manager.BAMsgManager;
import com.bellelin.basdk.manager.BAOrgManager;
import com.bellelin.basdk.manager.BASelfDataManager;
import com.bellelin.basdk.manager.BASocketManager;
import com.bellelin.basdk.manager.BAUserStatusManager;
import com.bellelin.basdk.utilites.encrypt.BAEncryptUtil;

public class BAIMClient implements BISendCmd {

	public static final String TAG = "BAIMClient";

    private static BAIMClient instance;

    private static synchronized void syncInit() {
        if (instance == null) {
            instance = new BAIMClient();
        }
    }

    /**
     * The unsynchronised null check avoids locking on every call; syncInit repeats the check under
     * the class lock so a second caller does not create another instance.
     */
    public static BAIMClient getInstance() {
        if (instance == null) {
            syncInit();
        }
        return instance;
    }
	private Context context;

    private BAIMClient() {

    }
    private boolean isInit;

    private BALoginManager loginManager;
    private BAMsgManager msgManager;
    private BAGroupManager groupManager;
    private BASelfDataManager selfDataManager;
    private BAOrgManager orgManager;
    private BASocketManager network;
	private BACmdManager cmdManager;
	private BAUserStatusManager statusManager;
	private BAFriendManager friendManager;

    /**
     * Throws NullPointerException if init has not run, since loginManager is only set there.
     */
    public BALoginInfo getLoginInfo(){
		return loginManager.getLoginInfo();
	}

    /**
     * Returns at once when already initialised, so the listener and context of the first call stay
     * in effect until exit.
     */
    public synchronized void init(Context context, BIServiceListener listener) {
		if(isInit){
			return;
		}
    	this.context = context;

    	loginManager = new BALoginManager(listener);
		loginManager.setProcessCmd(this);
		msgManager = new BAMsgManager(listener, context);
		msgManager.setProcessCmd(this);
		orgManager = new BAOrgManager(listener, context);
		orgManager.setProcessCmd(this);
		groupManager = new BAGroupManager(listener, context);
		groupManager.setProcessCmd(this);
		selfDataManager = new BASelfDataManager(listener,context);
		selfDataManager.setProcessCmd(this);
		friendManager = new BAFriendManager(listener, context);
		friendManager.setProcessCmd(this);
		statusManager = new BAUserStatusManager(listener,context);
		statusManager.setProcessCmd(this);

    	// Managers must exist before they are registered with cmdManager as response handlers; the
    	// login manager also takes its time from cmdManager.
    	cmdManager = new BACmdManager(listener);
    	cmdManager.addResponse(loginManager);
    	cmdManager.addResponse(msgManager);
    	cmdManager.addResponse(orgManager);
    	cmdManager.addResponse(groupManager);
    	cmdManager.addResponse(selfDataManager);
    	cmdManager.addResponse(statusManager);
		cmdManager.addResponse(friendManager);

    	loginManager.setTimeGetter(cmdManager);

        // The socket is created last and is wired to cmdManager for events and responses and to
        // loginManager for connection changes.
        network = new BASocketManager();
        network.setEventListener(cmdManager);
        network.setConnectListener(loginManager);
        network.setCmdResponse(cmdManager);
    	isInit = true;
    }
    
    public BAGroupManager getGroupManager() {
    	return groupManager;
    }
    
    public BASelfDataManager getSelfDataManager() {
    	return selfDataManager;
    }
    
    public BAFriendManager getFriendManager() {
    	return friendManager;
    }

    public BAOrgManager getOrgManager() {
    	return orgManager;
    }

    public BAMsgManager getMsgManager() {
    	return msgManager;
    }

	public BAUserStatusManager getStatusManager() { return statusManager; }

	private BAServerInfo serverInfo;

	public BALoginManager getLoginManager() {
		return loginManager;
	}
    /**
     * 连接服务器
     */
	@Override
    public void connectServer(BAServerInfo serverInfo) {
        // Does nothing before init or with a null server; otherwise the server is remembered for
        // reconnect.
        if (network == null) {
        	return;
        }
        if (serverInfo == null) {
        	return;
        }
        this.serverInfo = serverInfo;
        network.connectServer(serverInfo);
    }
    
    /**
     * Reuses the last server given to connectServer; before any such call it does nothing.
     */
    public void reconnect() {
    	connectServer(serverInfo);
    }

    /**
     * 发送请求
     */
	@Override
    public void sendRequest(BARequest request) {
        if (network == null) {
        	return;
        }
        if (request == null) {
        	return;
        }
    	// cmdManager, which receives the socket's responses, is given the request before the
    	// socket sends it.
    	cmdManager.addRequest(request);
        network.sendRequest(request);
    }


	/**
	 * Clears session state but leaves isInit set, so the same manager objects stay in use; calling
	 * this before init throws NullPointerException.
	 */
	public void reset() {
		statusManager.reset();
		cmdManager.reset();
		loginManager.reset();
		msgManager.reset();
		orgManager.reset();
		groupManager.reset();
		selfDataManager.reset();
		network.reset();
		BAEncryptUtil.getInstance().reset();
		BASDKConfig.getInstance().reset();
	}

	public void resetNetwork() {
    	network.reset();
	}

	/**
	 * Tears the managers down like reset but also clears isInit, so the next init builds a new set
	 * of managers.
	 */
	public void exit() {
		statusManager.exit();
		cmdManager.exit();
		loginManager.exit();
		msgManager.exit();
		orgManager.exit();
		groupManager.exit();
		selfDataManager.exit();
		network.exit();
		BAEncryptUtil.getInstance().exit();
		BASDKConfig.getInstance().exit();
		isInit = false;
	}
}
