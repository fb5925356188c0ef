/*
 * Keeps an ordered list of BTF items and converts between that list and BTF XML. toBTFXml joins
 * each item's own XML, in list order, inside a BTF root. Parsing runs only from the string
 * constructor. It walks the XML with a pull parser and appends one item for each recognised start
 * tag. An app entry is built across several tags in the local tempApp variable and is added when
 * its ext tag is read.
 */
package com.bellelin.basdk.btf;

import com.bellelin.basdk.utilites.BAStringUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.LinkedList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class IMBTFManager extends IMBTFItem {

	private List<IMBTFItem> itemList;

	public IMBTFManager() {
		this.itemList = new LinkedList<>();
	}

	public List<IMBTFItem> getItemList() {
		return itemList;
	}

	/**
	 * Parse errors are printed and swallowed, so the manager keeps whatever items were added
	 * before the failure.
	 */
	public IMBTFManager(String xml) {
		this.itemList = new LinkedList<>();

		try {
			fromBTFXml(xml);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void addItem(IMBTFItem item) {
		itemList.add(item);
	}

	@Override
	public String toBTFXml() {
		String xml = "<BTF>";
		for (IMBTFItem item : itemList) {
			xml += item.toBTFXml();
		}
		xml += "</BTF>";
		return xml;
	}

	private boolean fromBTFXml(String xml) throws XmlPullParserException, IOException {
		IMBTFApp tempApp = null;
		// Input that has a Merge element directly inside the BTF root is passed through
		// EncodeXmlString2 before parsing.
		if (xml.contains("<BTF><Merge>")) {
			xml = BAStringUtil.EncodeXmlString2(xml);
		}
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser xmlPullParser = factory.newPullParser();
		xmlPullParser.setInput(new StringReader(xml));
		int eventType = xmlPullParser.getEventType();
		// Only START_TAG events are handled; text, end tags and unknown element names are skipped,
		// and names are matched ignoring case.
		while (eventType != XmlPullParser.END_DOCUMENT) {
			String nodeName = "";
			switch (eventType) {

			case XmlPullParser.START_TAG:

				nodeName = xmlPullParser.getName();
				if (nodeName.equalsIgnoreCase("File")) {
					// Attributes are read by position, so they must come in the order name, size,
					// fshost, type, which is the order IMBTFFile.toBTFXml writes; size is parsed
					// as an int and then widened to long.
					String filename = xmlPullParser.getAttributeValue(0);
					String size = xmlPullParser.getAttributeValue(1);
					String fshost = xmlPullParser.getAttributeValue(2);
					String type = xmlPullParser.getAttributeValue(3);
					String desc = xmlPullParser.nextText();
					IMBTFFile file = new IMBTFFile(filename, Integer.valueOf(size), Integer.valueOf(type), desc, fshost);
					itemList.add(file);
				} else if (nodeName.equalsIgnoreCase("Text")) {
					IMBTFText text;
					try {
						text = new IMBTFText(xmlPullParser.nextText());
						itemList.add(text);
					} catch (Exception e) {
						tempApp = new IMBTFApp();
						tempApp.setCode(xmlPullParser.getAttributeValue("", "code"));
						xmlPullParser.next();
					}

				} else if (nodeName.equalsIgnoreCase("original")) {
					IMBTFOriginal original = new IMBTFOriginal(xmlPullParser.nextText());
					itemList.add(original);
				} else if (nodeName.equalsIgnoreCase("at")) {
					IMBTFAT at = new IMBTFAT(xmlPullParser.nextText());
					itemList.add(at);
				} else if (nodeName.equalsIgnoreCase("sharp")) {
					IMBTFSharp sharp = new IMBTFSharp(xmlPullParser.nextText());
					itemList.add(sharp);
				} else if (nodeName.equalsIgnoreCase("Location")) {
					IMBTFLoc loc = new IMBTFLoc(xmlPullParser.nextText());
					itemList.add(loc);
				} else if (nodeName.equalsIgnoreCase("custom_data")) {
					// The custom item receives the whole input XML, not the element's text.
					IMBTFCustom custom = new IMBTFCustom(xml);
					itemList.add(custom);
				} else if (nodeName.equalsIgnoreCase("app")) {
					tempApp = new IMBTFApp();
					tempApp.setCode(xmlPullParser.getAttributeValue("", "code"));
				} else if (nodeName.equalsIgnoreCase("title")) {
					// title, desc, icon and url are ignored unless an app tag, or a fallback Text
					// or Merge tag, has opened tempApp.
					if (tempApp != null) {
						tempApp.setTitle(xmlPullParser.nextText());
					}
				} else if (nodeName.equalsIgnoreCase("desc")) {
					if (tempApp != null) {
						tempApp.setDesc(xmlPullParser.nextText());
					}
				} else if (nodeName.equalsIgnoreCase("icon")) {
					if (tempApp != null) {
						tempApp.setIcon(xmlPullParser.nextText());
					}
				} else if (nodeName.equalsIgnoreCase("url")) {
					if (tempApp != null) {
						tempApp.setUrl(xmlPullParser.nextText());
					}
				} else if (nodeName.equalsIgnoreCase("ext")) {
					if (tempApp != null) {
						tempApp.setExt(xmlPullParser.nextText());
						// ext completes the app entry; only then is it added to the list.
						itemList.add(tempApp);
					}

				} else if (nodeName.equalsIgnoreCase("Merge")) {
					IMBTFMergeMsg mergeMessageItem;
					try {
						String content = xmlPullParser.nextText();
						BAStringUtil.DecodeXmlString(content);
						mergeMessageItem = new IMBTFMergeMsg(content);
						itemList.add(mergeMessageItem);
					} catch (Exception e) {
						tempApp = new IMBTFApp();
						tempApp.setCode(xmlPullParser.getAttributeValue("", "code"));
						xmlPullParser.next();
					}

				}
				break;
			}
			eventType = xmlPullParser.next();
		}

		// The result is always false.
		return false;
	}

}
