/*
 * Turns a GOM response into flat lists of departments and users under one parent ID. transResponse
 * reads the parent ID and ssid, then BACmdUtil.parseCmdContent calls back into parseXml. parseXml
 * creates both lists at START_DOCUMENT and adds one BAOrganize per o element and one BAUser per u
 * element, in document order. Nesting is not tracked; each department's parent comes from its own
 * s1 attribute. Both lists stay null when the response is not correct or parseXml is never
 * reached.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BAOrganize;
import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.utilites.BACmdUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * GOM指令响应包，在该响应包中包含了所有的部门以及用户的信息
 */
public class BAResponseGOM extends ABSResponse {
    public static final String TAG = BAResponseGOM.class.getSimpleName();
    private final static String SSID = "ssid";
    /**
     * Taken from the first parameter; the XML entries carry their own parent IDs, which are not
     * checked against it.
     */
    private String parentID; // GID
    private String ssid;
    private List<BAUser> userList;
    private List<BAOrganize> orgList;

    public BAResponseGOM(BAResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(BAResponse response) {
        if (!isCorrect()) {
            return;
        }
        parentID = response.getParam(0);
        ssid = response.getProp(SSID);
        BACmdUtil.parseCmdContent(response, new BACmdUtil.XmlContent() {

            @Override
            public void parseXml(InputStream is, String encode)
                throws XmlPullParserException, IOException {
                BAResponseGOM.this.parseXml(is, encode);
            }
        });
    }

    public String getParentID() {
        return parentID;
    }

    public String getSsid() {
        return ssid;
    }

    public List<BAUser> getUserList() {
        return userList;
    }

    public List<BAOrganize> getOrgList() {
        return orgList;
    }

    private void parseXml(InputStream is, String encode)
        throws XmlPullParserException, IOException {
        XmlPullParser parser = null;
        parser = XmlPullParserFactory.newInstance().newPullParser();
        // Read as UTF8 regardless of encode.
        parser.setInput(is, "UTF8");

        int type = parser.getEventType();
        String name = null;
        while (type != XmlPullParser.END_DOCUMENT) {
            switch (type) {
                case XmlPullParser.START_DOCUMENT:
                    // Created here rather than in transResponse, so the lists exist only once
                    // parsing begins.
                    userList = new ArrayList<BAUser>();
                    orgList = new ArrayList<BAOrganize>();
                    break;
                case XmlPullParser.START_TAG://读取当前节点的信息
                    name = parser.getName();
                    if (name.equalsIgnoreCase("o")) {
                        // Attribute meanings differ by element. For o, s1 is the parent, s2 the
                        // ID, s3 the name and s4 the index; for u, s1 is the ID, s2 the name and
                        // s3 the index. A missing or non-integer index throws
                        // NumberFormatException and ends parsing.
                        BAOrganize org = new BAOrganize();
                        org.setParentID(parser.getAttributeValue(null, "s1"));
                        org.setID(parser.getAttributeValue(null, "s2"));
                        org.setName(parser.getAttributeValue(null, "s3"));
                        org.setIndex(Integer.valueOf(parser.getAttributeValue(null, "s4")));
                        orgList.add(org);
                    } else if (name.equalsIgnoreCase("u")) {
                        BAUser user = new BAUser();
                        user.setID(parser.getAttributeValue(null, "s1"));
                        user.setName(parser.getAttributeValue(null, "s2"));
                        user.setIndex(Integer.valueOf(parser.getAttributeValue(null, "s3")));

                        userList.add(user);
                    }
                    break;
            }
            type = parser.next();
        }
    }
}
