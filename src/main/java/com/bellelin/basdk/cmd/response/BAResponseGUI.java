/*
 * Turns a correct response into a user ID and a key-to-text map read from its XML content stream.
 * transResponse takes the user ID from param 0, makes a fresh map, and lets parseXml fill it from
 * each "i" element. Each entry is keyed by the element's s1 attribute and valued by its text.
 * Parse errors are printed and swallowed, so the map may hold only the entries read before the
 * failure. The stream is closed in a finally block.
 */
package com.bellelin.basdk.cmd.response;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class BAResponseGUI extends ABSResponse {
    private Map<String, String> infosMap;
    private String userID;

    public BAResponseGUI(BAResponse baResponse) {
        super(baResponse);
    }

    protected void transResponse(BAResponse baResponse) {
        if (isCorrect()) {
            InputStream inputStream = baResponse.getContentStream();
            this.userID = baResponse.getParam(0);
            // Created only on a correct response; otherwise getInfosMap returns null.
            this.infosMap = new HashMap();
            try {
                parseXml(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public Map<String, String> getInfosMap() {
        return this.infosMap;
    }

    public String getUserID() {
        return this.userID;
    }

    private void parseXml(InputStream inputStream) throws Exception {
        XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
        xmlPullParser.setInput(inputStream, "UTF8");
        int eventType = xmlPullParser.getEventType();
        // Key and value carry over between events: a start tag sets the key, a text event sets the
        // value, and the end tag stores the pair.
        String key = "";
        String value = "";
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if ("i".equals(xmlPullParser.getName())) {
                        key = xmlPullParser.getAttributeValue("", "s1");
                        value = "";
                        break;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if ("i".equals(xmlPullParser.getName())) {
                        // Stores the last key and text seen. A later duplicate key overwrites the
                        // earlier entry, and an element with no text of its own gets "".
                        this.infosMap.put(key, value);
                        break;
                    }
                    break;
                case XmlPullParser.TEXT:
                    value = xmlPullParser.getText();
                    // Trims three trailing characters from BIRTHDAY text longer than three, so a
                    // 13-character value keeps its first 10. Values of three characters or fewer
                    // are stored unchanged.
                    if (key.equals("BIRTHDAY") && value.length() > 3) {
                        value = value.substring(0, value.length() - 3);
                        break;
                    }
            }
            eventType = xmlPullParser.next();
        }
    }
}
