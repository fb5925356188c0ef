/*
 * Wraps one BASocketClient and acts as its connect, event and command listener, passing each
 * callback on to the listeners set from outside. connectServer replaces any earlier client, reset
 * detaches and drops it, and close only stops it. Responses arriving through process go straight
 * to cmdProcess without a null check, so setCmdResponse must be called before connecting.
 */
package com.bellelin.basdk.manager;

import com.bellelin.basdk.cmd.BABaseCommand;
import com.bellelin.basdk.cmd.request.BARequest;
import com.bellelin.basdk.cmd.response.BAResponse;
import com.bellelin.basdk.data.BAServerInfo;
import com.bellelin.basdk.interfaces.BICmdProcess;
import com.bellelin.basdk.interfaces.BIConnectListener;
import com.bellelin.basdk.interfaces.BIEventListener;
import com.bellelin.basdk.network.BASocketClient;

public class BASocketManager implements BIConnectListener, BIEventListener,
		BICmdProcess {

	public static final String TAG = "BASocketManager";

	private BASocketClient socketClient;
	private BIConnectListener connect;
	private BIEventListener event;
	private BICmdProcess cmdProcess;

	public BASocketManager() {
	}

	public void setConnectListener(BIConnectListener connect) {
		this.connect = connect;
	}

	public void setEventListener(BIEventListener event) {
		this.event = event;
	}

	public void setCmdResponse(BICmdProcess cmdProcess) {

		this.cmdProcess = cmdProcess;
	}

	/**
	 * Unlike reset, this keeps the client referenced with this manager still attached as its
	 * listener, so isConnected and sendRequest go on using it.
	 */
	public void close() {
		if (socketClient != null) {
			socketClient.stop();
		}
	}

	/**
	 * 停止当前的套接字, 释放所有资源
	 */
	public void reset() {
		if (socketClient == null) {
			return;
		}
		// Listeners are cleared before stop, so the stopped client has no path back into this
		// manager.
		socketClient.setConnectListener(null);
		socketClient.setEventListener(null);
		socketClient.setCmdResponse(null);
		socketClient.stop();
		socketClient = null;
	}

	public void exit() {
		reset();
	}

	public boolean isConnected() {
		if (socketClient == null) {
			return false;
		}
		return socketClient.isConnected();
	}

	public void sendRequest(BARequest cmd) {
		if (socketClient != null) {
			socketClient.sendRequest(cmd);
		} else {
			// With no client, the request is reported as failed through the event listener.
			onCmdSendFailed(cmd);
		}

	}

	public synchronized void connectServer(BAServerInfo serverInfo) {
		// An older client is detached the same way as in reset before it stops, so its late
		// callbacks cannot reach the current listeners. Because the method is synchronized,
		// concurrent calls run one after another and each replaces the previous client in turn.
		if (socketClient != null) {
			socketClient.setConnectListener(null);
			socketClient.setEventListener(null);
			socketClient.setCmdResponse(null);
			socketClient.stop();
		}
		socketClient = new BASocketClient();
		socketClient.setConnectListener(this);
		socketClient.setEventListener(this);
		socketClient.setCmdResponse(this);
		socketClient.connectServer(serverInfo);
	}

	@Override
	public void onConnect(boolean connSuccess) {
		if (connect != null) {
			connect.onConnect(connSuccess);
		}
	}

	@Override
	public void onLostConnection() {
		if (connect != null) {
			connect.onLostConnection();
		}
	}

	@Override
	public void onCmdSendFailed(BARequest request) {
		if (event != null) {
			event.onCmdSendFailed(request);
		}
	}

	@Override
	public void onCmdSendOK(BARequest request) {
		if (event != null) {
			event.onCmdSendOK(request);
		}
	}

	@Override
	public boolean process(BABaseCommand cmd) {
		if(cmd == null){
			return false;
		}
		// Requests are not handled. Any other command is treated as a response and passed on, and
		// true is returned whatever cmdProcess answers.
		if (cmd instanceof BARequest) {
		} 
		else{
			BAResponse res = (BAResponse) cmd;
			cmdProcess.process(res);
			return true;
		}
		return false;
	}

	

}
