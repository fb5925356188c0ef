/*
 * Wraps text as the Location element of a BTF body, with a capital L, which toBTFXml emits around
 * the escaped text.
 */
package com.bellelin.basdk.btf;

import com.bellelin.basdk.utilites.BAStringUtil;

public class IMBTFLoc extends IMBTFItem{

	private String content;

	/**
	 * Content is stored decoded and escaped again by toBTFXml.
	 */
	public IMBTFLoc(String content) {
		this.content = content;
		this.content = BAStringUtil.DecodeXmlString(this.content);
	}

	@Override
	public String toBTFXml() {
		String xml = "<Location>"+ BAStringUtil.EncodeXmlString(content) + "</Location>";
		return xml;
	}

	public String getContent() {
		return content;
	}
	/**
	 * Stores the value exactly as given; unlike the constructor, it does not decode it first.
	 */
	public void setContent(String content) {
		this.content = content;
	}
}
