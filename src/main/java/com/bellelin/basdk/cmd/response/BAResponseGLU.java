/*
 * Turns a GLU response into BARelation records that link one group to its users. transResponse
 * takes the group ID from the first parameter, then BACmdUtil.parseCmdContent calls back into
 * parseXml. parseXml builds one relation per u element, each with that group as parent and type
 * "3". relationList is created before the correctness check, so getRelationList returns an empty
 * list rather than null for an incorrect response, while groupID stays null.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BARelation;
import com.bellelin.basdk.utilites.BACmdUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 *
 * 服务器返回的xml中包含群组的用户信息
 */
public class BAResponseGLU extends ABSResponse {

    public static final String TAG = BAResponseGLU.class.getSimpleName();

    private String groupID;

    /**
     * Replaced again at START_DOCUMENT, so each parse starts from an empty list.
     */
    private List<BARelation> relationList;

    public BAResponseGLU(BAResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(BAResponse response) {
        relationList = new ArrayList<BARelation>();
        if (!isCorrect()) {
            return;
        }

        groupID = response.getParam(0);
        BACmdUtil.parseCmdContent(response, new BACmdUtil.XmlContent() {
            @Override
            public void parseXml(InputStream is, String encode)
                    throws XmlPullParserException, IOException {
                BAResponseGLU.this.parseXml(is, encode);
            }
        });
    }

    private void parseXml(InputStream is, String encode)
            throws XmlPullParserException, IOException {
        XmlPullParser parser = null;
        parser = XmlPullParserFactory.newInstance().newPullParser();
        // The stream is read as UTF8 whatever encode holds.
        parser.setInput(is, "UTF8");

        int type = parser.getEventType();
        String name = null;
        String id = null;
        while (type != XmlPullParser.END_DOCUMENT) {
            switch (type) {
                case XmlPullParser.START_DOCUMENT:
                    relationList = new ArrayList<BARelation>();
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    if ("u".equalsIgnoreCase(name)) {
                        BARelation relation = new BARelation();
                        // groupID must be set before parsing, which transResponse does; every
                        // relation in one response shares it.
                        relation.setParentID(groupID);
                        relation.setType("3");
                        id = parser.getAttributeValue(null, "s1");
                        relation.setChildID(id);
                        relation.setSsid(parser.getAttributeValue(null, "s2"));
                        String s3 = parser.getAttributeValue(null, "s3");
                        relation.setExtData1(s3);
                        relation.setExtData(parser.getAttributeValue(null, "n4"));
                        String n5 = parser.getAttributeValue(null, "n5");
                        // n5 is the only attribute converted to a number. If it is missing or not
                        // an integer, Integer.valueOf throws NumberFormatException and parsing
                        // stops, keeping the relations already added.
                        relation.setIndex(Integer.valueOf(n5));
                        String n6 = parser.getAttributeValue(null, "n6");
                        relation.setExtData2(n6);
                        relationList.add(relation);
                    }
                    break;
            }
            type = parser.next();
        }
    }

    public List<BARelation> getRelationList() {
        return relationList;
    }

    public String getGroupID() {
        return groupID;
    }
}
