/*
 * Turns a GLT response into a list of group records by handing its XML body to
 * BACmdUtil.parseCmdContent, which calls back into parseXml with an input stream. Each g element
 * starts a new BAGroup filled from its attributes. Any s14, s15, s16 or s20 child elements then
 * add text fields to the group most recently started, and the group is appended to groupList when
 * its g element closes. groupList is null until transResponse runs and stays null when the
 * response is not correct, so callers of getGroupList must allow for null.
 */
package com.bellelin.basdk.cmd.response;

import android.text.TextUtils;

import com.bellelin.basdk.data.BAGroup;
import com.bellelin.basdk.utilites.BACmdUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 服务器返回的xml中包含用户所在群组的所有信息
 */
public class BAResponseGLT extends ABSResponse {
    public static final String TAG = BAResponseGLT.class.getSimpleName();
    /**
     * Filled by parseXml, one entry per closing g tag, so a group's child elements are already
     * applied when it lands in the list.
     */
    private List<BAGroup> groupList;

    /**
     * @param response GLT指令包
     */
    public BAResponseGLT(BAResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(BAResponse response) {
        if (!isCorrect()) {
            return;
        }

        // Created only on the correct path, which is why getGroupList can return null for an
        // incorrect response.
        groupList = new ArrayList<BAGroup>();
        BACmdUtil.parseCmdContent(response, new BACmdUtil.XmlContent() {
            @Override
            public void parseXml(InputStream is, String encode)
                throws XmlPullParserException, IOException {
                BAResponseGLT.this.parseXml(is, encode);
            }
        });
    }

    private void parseXml(InputStream is, String encode)
        throws XmlPullParserException, IOException {
        XmlPullParser parser = null;
        parser = XmlPullParserFactory.newInstance().newPullParser();
        // The stream is always read as UTF8; the encode argument is not used.
        parser.setInput(is, "UTF8");

        int type = parser.getEventType();
        String name = null;
        BAGroup group = null;
        while (type != XmlPullParser.END_DOCUMENT) {
            switch (type) {
                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    if (name.equalsIgnoreCase("g")) {
                        group = new BAGroup();
                        group.setID(parser.getAttributeValue(null, "s1"));
                        group.setName(parser.getAttributeValue(null, "s2"));
                        group.setOwnerID(parser.getAttributeValue(null, "s4"));
                        group.setSsid(parser.getAttributeValue(null, "s5"));
                        group.setOwnerName(parser.getAttributeValue(null, "s6"));
                        group.setPic(parser.getAttributeValue(null, "s7"));

                        // Each numeric attribute is set only when it is present and made only of
                        // digits. isEmpty is checked first because TextUtils.isDigitsOnly returns
                        // true for an empty string. A missing or non-digit value leaves the
                        // BAGroup's own default: n3="2" sets type 2, while n3="-1" is skipped. A
                        // digit string beyond int range, such as 3000000000, still reaches
                        // Integer.valueOf and throws NumberFormatException.
                        String n3 = parser.getAttributeValue(null, "n3");
                        if (!TextUtils.isEmpty(n3) && TextUtils.isDigitsOnly(n3)){
                            group.setType(Integer.valueOf(n3));
                        }

                        String n10 = parser.getAttributeValue(null, "n10");
                        if (!TextUtils.isEmpty(n10) && TextUtils.isDigitsOnly(n10)){
                            group.setUserCount(Integer.valueOf(n10));
                        }

                        String n11 = parser.getAttributeValue(null, "n11");
                        if (!TextUtils.isEmpty(n11) && TextUtils.isDigitsOnly(n11)){
                            group.setFlag(Integer.valueOf(n11));
                        }

                        String n12 = parser.getAttributeValue(null, "n12");
                        if (!TextUtils.isEmpty(n12) && TextUtils.isDigitsOnly(n12)){
                            group.setVisitorAce(Integer.valueOf(n12));
                        }

                        String n13 = parser.getAttributeValue(null, "n13");
                        if (!TextUtils.isEmpty(n13) && TextUtils.isDigitsOnly(n13)){
                            group.setIndex(Integer.valueOf(n13));
                        }

                        group.setCreateDate(parser.getAttributeValue(null, "s17"));

                        String n18 = parser.getAttributeValue(null, "n18");
                        if (!TextUtils.isEmpty(n18) && TextUtils.isDigitsOnly(n18)){
                            group.setMemberCount(Integer.valueOf(n18));
                        }

                    } else if (name.equalsIgnoreCase("s14")) {
                        // Child text elements apply only after some g element has been seen;
                        // before that, group is null and the element is ignored.
                        if (group != null) {
                            group.setNote(parser.nextText());
                        }
                    } else if (name.equalsIgnoreCase("s15")) {
                        if (group != null) {
                            group.setDesc(parser.nextText());
                        }
                    } else if (name.equalsIgnoreCase("s16")) {
                        if (group != null) {
                            group.setTag(parser.nextText());
                        }
                    } else if (name.equalsIgnoreCase("s20")) {
                        if (group != null) {
                            // Unlike the attributes above, s20 text is parsed with no digit check,
                            // so non-numeric text throws NumberFormatException out of parseXml.
                            group.setGroupMuteStatus(Integer.parseInt(parser.nextText()));
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    name = parser.getName();
                    if (name.equalsIgnoreCase("g")) {
                        // Adds the group built at the matching start tag, which any s14 to s20
                        // children in between have already filled in.
                        groupList.add(group);
                    }
                    break;
            }
            type = parser.next();
        }
    }

    public List<BAGroup> getGroupList() {
        return groupList;
    }
}
