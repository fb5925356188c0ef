/*
 * Builds the favourites list from XML carried in the reply. On success transResponse hands the
 * reply to BACmdUtil.parseCmdContent with a callback that forwards to parseXml. parseXml walks the
 * document, starts a BACollect at each m element from attributes s1 to s6, fills its content from
 * a following d element's text, and appends it when m closes.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BACollect;
import com.bellelin.basdk.utilites.BACmdUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 收藏-获取收藏列表, Response
 * <p/>
 * Result 字段返回xml内容
 *
 */
public class BAResponseCGC extends ABSResponse {

	public BAResponseCGC(BAResponse resp) {
		super(resp);
	}

	private ArrayList<BACollect> collects;

	@Override
	protected void transResponse(BAResponse resp) {
		// Created before the status check, so getCollects returns an empty list rather than null
		// on a failed reply.
		collects = new ArrayList<BACollect>();

		if (!isCorrect()) return;

		//1、反编码
		//2、获取XML
		//3、解析
		BACmdUtil.parseCmdContent(resp, new BACmdUtil.XmlContent() {
			@Override
			public void parseXml(InputStream input, String xml)
					throws XmlPullParserException, IOException {
				BAResponseCGC.this.parseXml(input, xml);
			}
		});
	}

	private void parseXml(InputStream input, String xml)
			throws XmlPullParserException, IOException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser parser = factory.newPullParser();
		parser.setInput(input, "UTF8");
		int event = parser.getEventType();
		// Placeholder until the first m element; a d element before any m writes into it, but it
		// is never added to the list.
		BACollect item = new BACollect();

		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if ("m".equalsIgnoreCase(name)) {
						item = new BACollect();
						item.setId(parser.getAttributeValue(null, "s1"));
						item.setSendID(parser.getAttributeValue(null, "s2"));
						item.setSendName(parser.getAttributeValue(null, "s3"));
						item.setContentType(parser.getAttributeValue(null, "s4"));
						item.setCreateDate(parser.getAttributeValue(null, "s5"));
						item.setSource(parser.getAttributeValue(null, "s6"));
					} else if ("d".equalsIgnoreCase(name) && item != null) {
						// nextText leaves the parser on d's end tag, which the following next()
						// steps past, so that end tag never reaches the switch.
						item.setContent(parser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					name = parser.getName();
					// item is set to null once added, so any d element before the next m is
					// ignored.
					if ("m".equals(name) && item != null && collects != null) {
						collects.add(item);
						item = null;
					}
					break;
			}
			event = parser.next();
		}
	}

	public ArrayList<BACollect> getCollects() {
		return collects;
	}
}
