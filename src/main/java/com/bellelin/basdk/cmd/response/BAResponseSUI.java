/*
 * Builds a key/value map of user info from the reply's content stream, an XML document whose "i"
 * elements each hold a key in attribute s1 and a value as text. transResponse creates the map,
 * parses into it, then closes the stream in finally. On a parse error the error is printed, and
 * entries read before the error stay in the map.
 */
package com.bellelin.basdk.cmd.response;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Description : 获取用户信息
 */
public class BAResponseSUI extends ABSResponse {

	private String userID;

	private Map<String, String> infosMap;

	public BAResponseSUI(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		// On a failed reply, userID and infosMap both stay null.
		if (!isCorrect()) {
			return;
		}
		InputStream in = response.getContentStream();
		userID = response.getParam(0);
		infosMap = new HashMap<String, String>();
		try {
			parseXml(in);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public Map<String, String> getInfosMap() {
		return infosMap;
	}

	public String getUserID() {
		return userID;
	}

	private void parseXml(InputStream ins) throws Exception {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser parser = factory.newPullParser();
		parser.setInput(ins, "UTF8");
		int type = parser.getEventType();
		// key and value carry state across events. A START_TAG of "i" sets the key and clears the
		// value, TEXT sets the value, and END_TAG of "i" stores the pair. For example, <i
		// s1="name">Bo</i> puts name→Bo, and <i s1="x"></i> puts x→"" because the value was reset.
		String key = "";
		String value = "";
		while (type != XmlPullParser.END_DOCUMENT) {
			switch (type) {
			case XmlPullParser.START_TAG:
				if ("i".equals(parser.getName())) {
					key = parser.getAttributeValue("", "s1");
					value = "";
				}
				break;
			case XmlPullParser.TEXT:
				value = parser.getText();
				break;
			case XmlPullParser.END_TAG:
				if ("i".equals(parser.getName())) {
					// A repeated key overwrites its earlier value in the HashMap.
					infosMap.put(key, value);
				}
				break;
			default:
				break;
			}
			type = parser.next();
		}
	}
}
