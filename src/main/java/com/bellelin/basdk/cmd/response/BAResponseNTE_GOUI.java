/*
 * Turns a notification about changed organization users into three request parameters and a list
 * of BAUser objects. transResponse reads the parameters and always creates a fresh list. Only when
 * the IsChange property is "1" does it pass the content to BACmdUtil.parseCmdContent. The callback
 * it supplies forwards each stream and org ID to the private parseXml method. parseXml walks the
 * XML with a pull parser: each "u" element becomes a user built from its s-numbered attributes, a
 * nested "s6" element sets that user's note, and the closing "u" appends the user to userList. The
 * getters expose the results.
 */
package com.bellelin.basdk.cmd.response;

import android.text.TextUtils;

import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.utilites.BACmdUtil;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Note: 组织用户信息更改
 */
public class BAResponseNTE_GOUI extends BAResponseBaseNte {
    public static final String TAG = BAResponseNTE_GOUI.class.getSimpleName();
    private String orgType;
    private String flag;
    private String syncId;

    /**
     * The field is null until transResponse runs, and parseXml appends to whatever list
     * transResponse last assigned.
     */
    private List<BAUser> userList;

    public BAResponseNTE_GOUI(BAResponse response) {
        super(response);
    }

    /**
     * Parameters are org type, flag and sync ID. The user list is created before the IsChange
     * check, so it is empty rather than null when nothing changed.
     */
    @Override
    protected void transResponse(BAResponse response) {
        super.transResponse(response);
        // A new list on each call keeps users from an earlier response from carrying over into
        // this one.
        userList = new ArrayList<>();
        orgType = response.getParam(0);
        flag = response.getParam(1);
        syncId = response.getParam(2);
        // equals is called on the literal, so a null property or any value other than exactly "1"
        // skips parsing and leaves the list empty.
        if (!"1".equals(response.getProp("IsChange"))) return;
        BACmdUtil.parseCmdContent(response, new BACmdUtil.XmlContent() {
            @Override
            public void parseXml(InputStream in, String orgID) throws XmlPullParserException, IOException {
                // The qualified this is required, because an unqualified parseXml here would
                // resolve to the anonymous class's own method and call itself.
                BAResponseNTE_GOUI.this.parseXml(in, orgID);
            }
        });
    }

    private void parseXml(InputStream inputStream, String orgId) throws XmlPullParserException, IOException {
        // Each call creates its own parser, with the input encoding given explicitly as "UTF8".
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(inputStream, "UTF8");
        int type = parser.getEventType();
        // This holds the most recent "u" element, so later "s6" tags attach to it. Before the
        // first "u" it is null, and any "s6" seen then is ignored.
        BAUser user = null;

        while (type != XmlPullParser.END_DOCUMENT) {
            String tag;
            switch (type) {
                case XmlPullParser.START_TAG:
                // At START_DOCUMENT, getName returns null, so the null check below skips it.
                case XmlPullParser.START_DOCUMENT:
                    tag = parser.getName();
                    if (tag == null) break;
                    if (tag.equalsIgnoreCase("u")) {
                        user = new BAUser();
                        // getAttributeValue returns null for an absent attribute, so missing
                        // string fields are stored as null rather than empty.
                        user.setID(parser.getAttributeValue(null, "s1"));//s1为id
                        user.setName(parser.getAttributeValue(null, "s2"));//s2为name
                        user.setLogin(parser.getAttributeValue(null, "s3"));//s3为登录名
                        user.setPic(parser.getAttributeValue(null, "s5"));
                        user.setOPhone(parser.getAttributeValue(null, "s7"));
                        user.setMobile(parser.getAttributeValue(null, "s8"));
                        user.setShortNum(parser.getAttributeValue(null, "s9"));
                        user.setEmail(parser.getAttributeValue(null, "s10"));
                        user.setJob(parser.getAttributeValue(null, "s11"));//职务代码
                        user.setRoomNum(parser.getAttributeValue(null, "s12"));//办公室
                        user.setNameSP(parser.getAttributeValue(null, "s13"));//首拼名称
                        user.setNameAllSP(parser.getAttributeValue(null, "s14"));//全拼名称
                        user.setSex(parser.getAttributeValue(null, "s15"));//性别
                        String birthDay = parser.getAttributeValue(null, "s16");//生日
                        user.setJobNum(parser.getAttributeValue(null, "s21"));//工号
                        // Parsed through BigDecimal so decimal or exponent forms are accepted.
                        // longValue drops any fraction, for example "1.5E12" gives 1500000000000.
                        if (!TextUtils.isEmpty(birthDay)) {
                            // Text that is not numeric throws NumberFormatException here, which is
                            // not caught and leaves parseXml.
                            user.setBirthday(new BigDecimal(birthDay).longValue());
                        }
                        // A missing or empty s17 gives status 0. Non-numeric text throws from
                        // parseInt.
                        if (!TextUtils.isEmpty(parser.getAttributeValue(null, "s17"))) {
                            user.setUserStatus(Integer.parseInt(parser.getAttributeValue(null, "s17")));//用户状态
                        } else {
                            user.setUserStatus(0);
                        }
                        user.setDepartment(parser.getAttributeValue(null, "s19"));
                        // s20 may hold several levels separated by semicolons. The smallest
                        // non-zero one is kept, and zero means no level.
                        if (!TextUtils.isEmpty(parser.getAttributeValue(null, "s20"))) {//级别
                            String s20 = parser.getAttributeValue(null, "s20");
                            String[] levels = s20.split(";");
                            try {
                                int level;
                                int len = levels.length;
                                if (len == 1) {
                                    // A single value is parsed directly. If it is not a number,
                                    // the catch below sets the level to 0.
                                    user.setLevel(Integer.parseInt(s20));
                                } else {
                                    // Example: "0;3;2" starts at 0, takes 3, then lowers to 2.
                                    // "5;0;7" stays 5, and all zeros give 0.
                                    level = Integer.parseInt(levels[0]);
                                    for (int i = 0; i < len; i++) {
                                        // The loop starts again at index 0, so the first entry is
                                        // compared with itself, which leaves level unchanged.
                                        Integer levelValue = Integer.valueOf(levels[i]);
                                        if (level == 0) {
                                            level = levelValue;
                                        } else if (levelValue != 0) {
                                            if (level > levelValue)
                                                level = levelValue;
                                        }
                                    }
                                    user.setLevel(level);
                                }
                            } catch (Exception e) {
                                // Any entry that is not a number, for example "2;x", discards the
                                // partial minimum and stores level 0.
                                user.setLevel(0);
                            }
                        } else {
                            user.setLevel(0);
                        }
                    } else if (tag.equalsIgnoreCase("s6") && user != null) {
                        // nextText returns the element's text and leaves the parser on the "s6"
                        // end tag. The END_TAG case then ignores that tag, because its name is not
                        // "u".
                        user.setNote(parser.nextText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    tag = parser.getName();
                    if (tag == null) break;
                    // Each u start tag creates a new object, so every end tag adds a distinct
                    // user.
                    if (tag.equalsIgnoreCase("u")) {
                        userList.add(user);
                    }
                    break;
            }
            // Advancing the parser here covers every event type, including those the switch
            // ignores, and the loop stops at END_DOCUMENT.
            type = parser.next();
        }
    }

    public List<BAUser> getUserList() {
        // This returns the field's own list, so changes made by the caller are visible through
        // this object.
        return userList;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getFlag() {
        return flag;
    }

    public String getSyncId() {
        return syncId;
    }

}
