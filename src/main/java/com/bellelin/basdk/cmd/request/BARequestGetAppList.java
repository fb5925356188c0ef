/*
 * Sends command code 264 alone; createCmd never reads the params object given to the constructor.
 */
package com.bellelin.basdk.cmd.request;

/**
 * <p>
 * @Description: 获取APP列表到客户端请求
 */
public class BARequestGetAppList extends BARequest {

	public BARequestGetAppList(Object params) {
		super(params);
	}

	@Override
	public void createCmd(Object params) {
		setCmdCode((short) 264);
	}

}
