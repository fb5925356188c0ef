/*
 * Builds the friend groupings and user-to-group relations listed in a correct response.
 * transResponse reads the flag and sync ID from params 0 and 1, creates both lists, and hands the
 * content to BACmdUtil.parseCmdContent with a callback that forwards to parseXml. parseXml adds a
 * default grouping at the start of each document it parses, then one grouping per "g" element and
 * one relation per "u" element. Tag names match case-insensitively.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BAFriendGrouping;
import com.bellelin.basdk.data.BARelation;
import com.bellelin.basdk.utilites.BACmdUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class BAResponseGUL extends ABSResponse {
    private String flag;
    private List<BAFriendGrouping> groupingList;
    private List<BARelation> relationList;
    private String syncID;

    public BAResponseGUL(BAResponse baResponse) {
        super(baResponse);
    }

    protected void transResponse(BAResponse baResponse) {
        if (isCorrect()) {
            // The lists are created before parsing so the callback can append to them; on an
            // incorrect response they stay null.
            this.groupingList = new ArrayList();
            this.relationList = new ArrayList();
            this.flag = baResponse.getParam(0);
            this.syncID = baResponse.getParam(1);
            BACmdUtil.parseCmdContent(baResponse, new com.bellelin.basdk.utilites.BACmdUtil.XmlContent() {
                public void parseXml(InputStream inputStream, String tag) throws XmlPullParserException, IOException {
                    BAResponseGUL.this.parseXml(inputStream, tag);
                }
            });
        }
    }

    private void parseXml(InputStream inputStream, String tag) throws XmlPullParserException, IOException {
        XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
        xmlPullParser.setInput(inputStream, "UTF8");
        // Other events are ignored.
        for (int eventType = xmlPullParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlPullParser.next()) {
            BAFriendGrouping grouping;
            BARelation relation;
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    // A default grouping with an empty ID and create date is added first, so for a
                    // single parsed document it sits at index 0, ahead of any "g" groupings.
                    grouping = new BAFriendGrouping();
                    grouping.setID("");
                    grouping.setName("default_grouping");
                    grouping.setCreateDate("");
                    this.groupingList.add(grouping);
                    break;
                case XmlPullParser.START_TAG:
                    String tagName = xmlPullParser.getName();
                    if (tagName.equalsIgnoreCase("g")) {
                        grouping = new BAFriendGrouping();
                        // Groupings read attributes s1, s2 and s3 as ID, name and create date; a
                        // missing attribute gives null.
                        grouping.setID(xmlPullParser.getAttributeValue(null, "s1"));
                        grouping.setName(xmlPullParser.getAttributeValue(null, "s2"));
                        grouping.setCreateDate(xmlPullParser.getAttributeValue(null, "s3"));
                        this.groupingList.add(grouping);
                        break;
                    } else if (tagName.equalsIgnoreCase("u")) {
                        relation = new BARelation();
                        // Relations take the child ID from s1 and the parent ID from s3. s2 is not
                        // read, and every relation gets type "2".
                        relation.setChildID(xmlPullParser.getAttributeValue(null, "s1"));
                        relation.setParentID(xmlPullParser.getAttributeValue(null, "s3"));
                        relation.setType("2");
                        this.relationList.add(relation);
                        break;
                    } else {
                        break;
                    }
                default:
                    break;
            }
        }
    }

    public String getFlag() {
        return this.flag;
    }

    public List<BAFriendGrouping> getGroupingList() {
        return this.groupingList;
    }

    public List<BARelation> getRelationList() {
        return this.relationList;
    }

    public String getSyncID() {
        return this.syncID;
    }
}
