/*
 * Turns a received-message reply into a BANormalMsg and offers a static parser for app XML.
 * transResponse returns early with msg left null when isCorrect fails. Otherwise it fills the
 * message from params 0 to 4, named props and the content body. It also flattens the Receive-Users
 * prop into two comma lists, one of IDs and one of names. parseXml needs no instance: it walks an
 * XML string with a pull parser and maps known tags onto one BAApp.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BAApp;
import com.bellelin.basdk.data.BANormalMsg;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class BAResponseRCM extends ABSResponse {
	public static final String TAG = "BAResponseRCM";

	private static final String contentType = "Content-Type";

	private static final String sendDate = "senddate";

	private static final String subject = "Subject";

	private static final String msgType = "MsgType";

	private static final String msgFlag = "MsgFlag";

	private static final String msgExtType = "MsgExtType";

	private static final String openDate = "opendate";

	private static final String extData = "ExtData";

	private static final String receiver = "Receive-Users";

	private static final String dataPath = "DataPath";

	private BANormalMsg msg;

	public BAResponseRCM(BAResponse baResponse) {
		super(baResponse);
	}

	@Override
	protected void transResponse(BAResponse response) {
		if (!isCorrect()) {
			return;
		}
		msg = new BANormalMsg();
		msg.setId(response.getParam(0));
		// Status is always set to 4 for messages built here.
		msg.setStatus(4);
		msg.setFromID(response.getParam(1));
		msg.setSsid(response.getParam(2));
		msg.setFromName(response.getParam(3));
		// Param 4, and the MsgFlag prop below, must be decimal integers; Integer.valueOf throws
		// NumberFormatException otherwise.
		msg.setIsOpen(Integer.valueOf(response.getParam(4)));
		msg.setContentType(response.getProp(contentType));
		msg.setDate(response.getPropToLong(sendDate));
		msg.setSubject(response.getProp(subject));
		msg.setType(response.getPropToInt(msgType));
		msg.setFlag(Integer.valueOf(response.getProp(msgFlag)));
		msg.setMsgExtType(response.getProp(msgExtType));
		msg.setOpenDate(response.getPropToLong(openDate));
		msg.setExtData(response.getProp(extData));

		// Receive-Users holds '|'-separated "id;name" entries. A name is added only when the entry
		// splits into exactly two parts, but a comma follows every entry except the last in both
		// buffers, so positions stay aligned. For example, "a;Ann|b|c;Cy" gives receivers "a,b,c"
		// and names "Ann,,Cy".
		String receiverStr = response.getProp(receiver);
		String[] receivers = receiverStr.split("\\|");
		StringBuffer sb = new StringBuffer();
		StringBuffer nsb = new StringBuffer();
		for (int i = 0, length = receivers.length; i < length; i++) {
			String rec = receivers[i];
			String[] recs = rec.split(";");
			sb.append(recs[0]);
			int num = recs.length;
			if (num == 2) {
				nsb.append(rec.split(";")[1]);
			}
			if (i != length - 1) {
				sb.append(",");
				nsb.append(",");
			}
		}
		msg.setReceivers(sb.toString());
		msg.setRecNames(nsb.toString());

		msg.setDataPath(response.getProp(dataPath));
		// The body is the reply's content as returned by getContent.
		msg.setBody(response.getContent());
	}

	public BANormalMsg getMsg() {
		return msg;
	}

	/**
	 * Returns the BAApp made at the last app_data start tag, filled by the tags that follow it. It
	 * returns null when no app_data is seen or when the parser or reader throws.
	 */
	public static BAApp parseXml(String xml) {
		BAApp app = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser pullParser = factory.newPullParser();
			pullParser.setInput(new StringReader(xml));
			int type = pullParser.getEventType();
			while (type != XmlPullParser.END_DOCUMENT) {
				// The name is read before the switch but used only for START_TAG, where it is the
				// element's tag name.
				String nodeName = pullParser.getName();
				switch (type) {
				case XmlPullParser.START_TAG:
					if (nodeName.equals("app_data")) {
						app = new BAApp();
					} else if (nodeName.equals("app_name")) {
						// nextText consumes the element's text and leaves the parser on its end
						// tag, so the next() at the loop end moves past that element.
						app.setName(pullParser.nextText());
					} else if (nodeName.equals("app_code")) {
						app.setCode(pullParser.nextText());
					} else if (nodeName.equals("url_mobile")) {
						app.setUrl(pullParser.nextText());
					} else if (nodeName.equals("target_type")) {
						app.setTargetType(Integer.valueOf(pullParser.nextText()));
					} else if (nodeName.equals("desc")) {
						app.setDesc(pullParser.nextText());
					} else if (nodeName.equals("icon")) {
						app.setIcon(pullParser.nextText());
					} else if (nodeName.equals("title")) {
						app.setTitle(pullParser.nextText());
					} else if (nodeName.equals("ext")) {
						// Tags not listed above are passed over without effect.
						app.setExtData(pullParser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				type = pullParser.next();
			}
			return app;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
