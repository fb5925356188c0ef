package com.bellelin.basdk.btf;

import com.bellelin.basdk.utilites.BAStringUtil;

/**
 * A light-app card: read by IMBTFManager from an app element's code attribute and its title, desc,
 * icon, url and ext children.
 */
public class IMBTFApp extends IMBTFItem {

	private String code;
	private String title;
	private String desc;
	private String icon;
	private String url;
	private String ext;

	@Override
	public String toBTFXml() {
		return "<app code=\"" + BAStringUtil.EncodeXmlString(code) + "\">"
				+ "<title>" + BAStringUtil.EncodeXmlString(title) + "</title>"
				+ "<desc>" + BAStringUtil.EncodeXmlString(desc) + "</desc>"
				+ "<icon>" + BAStringUtil.EncodeXmlString(icon) + "</icon>"
				+ "<url>" + BAStringUtil.EncodeXmlString(url) + "</url>"
				+ "<ext>" + BAStringUtil.EncodeXmlString(ext) + "</ext></app>";
	}

	/**
	 * The whole card, as it is kept in an attach's extra data.
	 */
	public String getContent() {
		return toBTFXml();
	}

	public String getTitle() {
		return title;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}
}
