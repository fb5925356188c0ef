/*
 * Owns one lazily created BASocketClientEx and forwards connect, send and receive calls to it.
 * Until connectServerEx has run, the forwarding methods do nothing and return false, null or 0.
 */
package com.bellelin.basdk.manager;

import com.bellelin.basdk.cmd.request.BARequest;
import com.bellelin.basdk.cmd.response.BAResponse;
import com.bellelin.basdk.data.BAServerInfo;
import com.bellelin.basdk.network.BASocketClientEx;

public class BASocketExManager {

	public static final String TAG = "BASocketExManager";

	private BASocketClientEx socketClientEx;

	public boolean isConnected() {
		if (socketClientEx == null) {
			return false;
		}
		return socketClientEx.isConnected();
	}

	public boolean connectServerEx(BAServerInfo serverInfo) {
		// The client is created once and then reused. closeSocketEx keeps the instance, so a later
		// connect goes through the same object.
		if (socketClientEx == null) {
			socketClientEx = new BASocketClientEx();

		}
		return socketClientEx.connect(serverInfo);
	}

	public BAResponse getSingleResponse(BARequest request) throws Exception {
		if (socketClientEx != null) {
			return socketClientEx.getSingleResponse(request);
		}
		return null;
	}

	public void getResponse(BARequest request,
			CmdResponseListener cmdResponseListener) throws Exception {
		if (socketClientEx != null) {
			socketClientEx.getResponse(request, cmdResponseListener);
		}
	}

	public int sendRequest(BARequest request) throws Exception {
		if (socketClientEx != null) {
			return socketClientEx.sendRequest(request);
		}
		return 0;
	}

	public BAResponse getResponse() throws Exception {
		if (socketClientEx != null) {
			return socketClientEx.getResponse();
		}
		return null;
	}

	public void closeSocketEx() {
		if (socketClientEx != null) {
			socketClientEx.close();
		}
	}

	/**
	 * This callback is handed unchanged to BASocketClientEx.getResponse, which decides how its
	 * boolean result is used.
	 */
	public interface CmdResponseListener {
		public boolean onResponse(BAResponse response) throws Exception;
	}
}
