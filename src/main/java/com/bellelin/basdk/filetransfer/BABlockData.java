package com.bellelin.basdk.filetransfer;

/**
 * One block of a file on its way down (FDD): where it starts and its bytes.
 */
public class BABlockData {

	private String fguid;
	private int pos;
	private byte[] blockData;

	public String getFguid() {
		return fguid;
	}

	public void setFguid(String fguid) {
		this.fguid = fguid;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public byte[] getBlockData() {
		return blockData;
	}

	public void setBlockData(byte[] blockData) {
		this.blockData = blockData;
	}
}
