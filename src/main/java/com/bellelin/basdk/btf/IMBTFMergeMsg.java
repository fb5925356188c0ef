/*
 * Wraps the text of a Merge element: the constructor decodes its XML escapes with DecodeXmlString,
 * toBTFXml re-encodes it inside Merge tags, and setContent stores text unchanged.
 */
package com.bellelin.basdk.btf;

import com.bellelin.basdk.utilites.BAStringUtil;

public class IMBTFMergeMsg extends IMBTFItem{

	private String content;

	public IMBTFMergeMsg(String content) {
		this.content = content;
		this.content = BAStringUtil.DecodeXmlString(this.content);
	}

	@Override
	public String toBTFXml() {
		String xml = "<Merge>"+ BAStringUtil.EncodeXmlString(content) + "</Merge>";
		return xml;
	}

	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
