/*
 * Keeps the raw content of a response and offers a static parser that turns such XML into BAApp
 * objects. transResponse stores the content whether or not the response is correct. parseXml is
 * not called from transResponse; it takes any XML string passed to it.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BAApp;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class BAResponseGetApp extends ABSResponse {
    private String content;

    public BAResponseGetApp(BAResponse baResponse) {
        super(baResponse);
    }

    protected void transResponse(BAResponse baResponse) {
        this.content = baResponse.getContent();
    }

    public String getContent() {
        return this.content;
    }

    public static List<BAApp> parseXml(String xml) {
        try {
            XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
            xmlPullParser.setInput(new StringReader(xml));
            int eventType = xmlPullParser.getEventType();
            List<BAApp> appList = new ArrayList();
            BAApp app = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = xmlPullParser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Every start tag makes a new BAApp, but only an "a" element fills it; the
                        // object is added to the list at the matching end tag.
                        app = new BAApp();
                        if (!nodeName.equals("a")) {
                            break;
                        }
                        // Attributes are read by position, not by name, so the element needs at
                        // least 12 attributes in this order; positions 4, 6, 7 and 10 are skipped.
                        // Index and showInChatList go through Integer.valueOf, so a non-numeric
                        // value throws NumberFormatException, which the catches here do not
                        // handle.
                        app.setId(xmlPullParser.getAttributeValue(0));
                        app.setName(xmlPullParser.getAttributeValue(1));
                        app.setIcon(xmlPullParser.getAttributeValue(2));
                        app.setDesc(xmlPullParser.getAttributeValue(3));
                        app.setUrl(xmlPullParser.getAttributeValue(5));
                        app.setIndex(Integer.valueOf(xmlPullParser.getAttributeValue(8)));
                        app.setCode(xmlPullParser.getAttributeValue(9));
                        app.setShowInChatList(Integer.valueOf(xmlPullParser.getAttributeValue(11)));
                        break;
                    case XmlPullParser.END_TAG:
                        if (!nodeName.equals("a")) {
                            break;
                        }
                        appList.add(app);
                        app = null;
                        break;
                }
                eventType = xmlPullParser.next();
            }
            return appList;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        }
    }
}
