/*
 * Describes a font for BTF output as a self-closing Font element with name, size, colour and flag
 * attributes; the class is deprecated.
 */
package com.bellelin.basdk.btf;

import java.util.Locale;

@Deprecated
public class IMBTFFont extends IMBTFItem{

	private String fontName;
	private int fontColor;
	private int fontSize;
	private int fontFlags;

	/**
	 * Defaults: a fixed font name, colour 0, size 12 and flags 1.
	 */
	public IMBTFFont() {
		this.fontName = "\u5b8b\u4f53";
		this.fontColor = 0;
		this.fontSize = 12;
		this.fontFlags = 1;
	}
	
	public IMBTFFont(String fontName, int fontSize, int fontColor, int fontFlags) {
		this.fontName = fontName;
		this.fontColor = fontColor;
		this.fontSize = fontSize;
		this.fontFlags = fontFlags;
	}
	
	@Override
	public String toBTFXml() {
		String xml = "";
		xml += ("<Font name=\"" + fontName);
		// The name is inserted as is, with no XML encoding; the numbers are formatted as decimal
		// integers using the default locale.
		xml += String.format(Locale.getDefault(), "\" size=\"%d\" clr=\"%d\" flags=\"%d\" />", fontSize, fontColor,fontFlags);
		return xml;
	}

	public String getFontName() {
		return fontName;
	}
	public void setFontName(String fontName) {
		this.fontName = fontName;
	}
	public int getFontColor() {
		return fontColor;
	}
	public void setFontColor(int fontColor) {
		this.fontColor = fontColor;
	}
	public int getFontSize() {
		return fontSize;
	}
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}
	public int getFontFlags() {
		return fontFlags;
	}
	public void setFontFlags(int fontFlags) {
		this.fontFlags = fontFlags;
	}
}
