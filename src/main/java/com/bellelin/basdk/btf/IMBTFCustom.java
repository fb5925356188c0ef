/*
 * Wraps text as the custom_data element of a BTF body, which toBTFXml emits as <custom_data>, the
 * escaped text, then </custom_data>.
 */
package com.bellelin.basdk.btf;

import com.bellelin.basdk.utilites.BAStringUtil;

public class IMBTFCustom extends IMBTFItem{

	private String content;

	/**
	 * Content is stored decoded and escaped again by toBTFXml.
	 */
	public IMBTFCustom(String content) {
		this.content = content;
		this.content = BAStringUtil.DecodeXmlString(this.content);
	}

	@Override
	public String toBTFXml() {
		String xml = "<custom_data>"+ BAStringUtil.EncodeXmlString(content) + "</custom_data>";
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
