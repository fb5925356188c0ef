/*
 * Wraps text as the at element of a BTF body, which toBTFXml emits as <at>, the escaped text, then
 * </at>.
 */
package com.bellelin.basdk.btf;

import com.bellelin.basdk.utilites.BAStringUtil;

public class IMBTFAT extends IMBTFItem{

	private String content;

	/**
	 * Content is stored decoded and escaped again by toBTFXml.
	 */
	public IMBTFAT(String content) {
		this.content = content;
		this.content = BAStringUtil.DecodeXmlString(this.content);
	}

	@Override
	public String toBTFXml() {
		String xml = "<at>"+ BAStringUtil.EncodeXmlString(content) + "</at>";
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
