/*
 * On success keeps the fguid prop and, as the transfer point, the fpointer prop read as a long;
 * the constant holding the key fpointer is named FSIZE.
 */
package com.bellelin.basdk.cmd.response;

/**
 * Prop param:
 * fguid   String
 * fpointer    Integer
 *
 */
public class BAResponseFST extends ABSResponse {


	public static final String TAG = "BAResponseFST";
	private String fguid;
	private long point;

	private final static String FGUID = "fguid";
	private final static String FSIZE = "fpointer";

	public BAResponseFST(BAResponse resp) {
		super(resp);
	}

	@Override
	protected void transResponse(BAResponse resp) {
		if (!isCorrect()) return;
		//fguid
		this.fguid = resp.getProp(FGUID);
		//point
		this.point = resp.getPropToLong(FSIZE);
	}

	public long getPoint() {
		return point;
	}

	public String getFguid() {
		return fguid;
	}
}
