/*
 * Holds a single id string behind a getter and setter.
 */
package com.bellelin.basdk.cmd.request.param;

public class BAParamsCDC {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
