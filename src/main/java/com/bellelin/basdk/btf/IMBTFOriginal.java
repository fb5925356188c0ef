/*
 * Wraps the text of an original element: the constructor decodes its XML escapes, toBTFXml
 * re-encodes it inside original tags, and setContent stores text unchanged.
 */
package com.bellelin.basdk.btf;

import com.bellelin.basdk.utilites.BAStringUtil;

public class IMBTFOriginal extends IMBTFItem{

	private String content;

	public IMBTFOriginal(String content) {
		this.content = content;
		this.content = BAStringUtil.DecodeXmlString(this.content);
	}

	@Override
	public String toBTFXml() {
		String xml = "<original>"+ BAStringUtil.EncodeXmlString(content) + "</original>";
		return xml;
	}

	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
