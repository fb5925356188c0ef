/*
 * Holds one file entry of a BTF message and writes it back as a File element. The constructor
 * decodes the name and description with BAStringUtil.DecodeXmlString, and toBTFXml encodes them
 * again, so the fields hold plain text between parsing and output.
 */
package com.bellelin.basdk.btf;

import com.bellelin.basdk.utilites.BAStringUtil;

public class IMBTFFile extends IMBTFItem{

	/**
	 * Parameters come in a different order from the XML attributes: the description comes before
	 * fsHost here.
	 */
	public IMBTFFile(String fileName, long size, int type, String fileInfos,String fsHost) {
		this.type = type;
		this.name = fileName;
		name = BAStringUtil.DecodeXmlString(name);
		this.fsHost = fsHost;
		this.size = size;
		this.fileInfos = fileInfos;
		this.fileInfos = BAStringUtil.DecodeXmlString(this.fileInfos);
	}
	@Override
	public String toBTFXml() {
		String encodedName = BAStringUtil.EncodeXmlString(name);
		String mString = "<File name=\"";
		mString += (encodedName + "\" ");
		mString += ("size=\"" + size + "\" ");
		mString += ("fshost=\"" + fsHost + "\" ");
		mString += ("type=\"" + type + "\">");
		mString += (BAStringUtil.EncodeXmlString(fileInfos) + "</File>");
		return mString;
	}
	private int type;
	private String name;
	private String fsHost;
	private long size;
	private String fileInfos;
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getName() {
		return name;
	}
	/**
	 * Setters store values as given; nothing is decoded here, unlike in the constructor.
	 */
	public void setName(String name) {
		this.name = name;
	}
	public String getFsHost() {
		return fsHost;
	}
	public void setFsHost(String fsHost) {
		this.fsHost = fsHost;
	}
	public long getSize() {
		return size;
	}
	public void setSize(long size) {
		this.size = size;
	}
	public String getFileInfos() {
		return fileInfos;
	}
	public void setFileInfos(String fileInfos) {
		this.fileInfos = fileInfos;
	}
}
