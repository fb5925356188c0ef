/*
 * Turns an organization-sync notification into database changes for the organization tree.
 * transResponse reads a flag and a sync ID, stops early unless the IsChange property is "1", and
 * otherwise lets BACmdUtil.parseCmdContent feed the XML content to parseXml. parseXml walks the
 * XML while tracking the current operation and the stack of enclosing organizations, and passes
 * each organization, user and user-to-organization relation to the matching
 * createProviderOperation overload. Updates and deletes go into ops as ContentProviderOperations,
 * while rows to insert are collected in three ContentValues lists that callers read through the
 * getters.
 */
package com.bellelin.basdk.cmd.response;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.text.TextUtils;

import com.bellelin.basdk.client.BAIMClient;
import com.bellelin.basdk.data.BAOrganize;
import com.bellelin.basdk.data.BARelation;
import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.databases.BAProvider;
import com.bellelin.basdk.utilites.BACmdUtil;
import com.bellelin.basdk.utilites.BAStack;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * GAO命令回复的命令类（全部）
 */
public class BAResponseNTE_GAO extends BAResponseBaseNte {
    public static final String TAG = BAResponseNTE_GAO.class.getSimpleName();
    /**
     * Operation codes set by the ui, ao, ro, uo and do tags; the last one seen applies to every o
     * and u element that follows, until another operation tag appears.
     */
    final int TYPE_UI = 1;  //Update Index
    final int TYPE_AO = 2;  //Add Orginizetion
    final int TYPE_RO = 3;  //Remove Orginizetion
    final int TYPE_UO = 4;  //Update Orginizetion
    final int TYPE_DO = 5;  //Delete Orginizetion
    private String flag;
    private String syncID;
    /**
     * Rows to be inserted, collected apart from ops; each relation added here also has a matching
     * delete in ops.
     */
    private ArrayList<ContentValues> orgValues;
    private ArrayList<ContentValues> userValues;
    private ArrayList<ContentValues> relationValues;
    private ArrayList<ContentProviderOperation> ops;
    private static final String IsChange = "IsChange";

    public BAResponseNTE_GAO(BAResponse response) {
        super(response);
    }

    public ArrayList<ContentProviderOperation> getOps() {
        return ops;
    }

    public ArrayList<ContentValues> getOrgList() {
        return orgValues;
    }

    public ArrayList<ContentValues> getUserList() {
        return userValues;
    }

    public ArrayList<ContentValues> getRelationList() {
        return relationValues;
    }

    /**
     * Copies the organization rows, in list order, into an array of the same size; getUserValues
     * and getRelationValues do the same for their lists.
     */
    public ContentValues[] getOrgValues() {
        ContentValues[] values;
        int len = orgValues.size();
        values = new ContentValues[len];
        for (int i = 0; i < len; i++) {
            values[i] = orgValues.get(i);
        }
        return values;
    }

    public ContentValues[] getUserValues() {
        ContentValues[] values;
        int len = userValues.size();
        values = new ContentValues[len];
        for (int i = 0; i < len; i++) {
            values[i] = userValues.get(i);
        }
        return values;
    }

    public ContentValues[] getRelationValues() {
        ContentValues[] values;
        int len = relationValues.size();
        values = new ContentValues[len];
        for (int i = 0; i < len; i++) {
            values[i] = relationValues.get(i);
        }
        return values;
    }

    public String getSyncID() {
        return syncID;
    }

    @Override
    protected void transResponse(BAResponse response) {
        super.transResponse(response);

        // The lists are recreated on each call, so an early return leaves them empty rather than
        // null, and the array getters then return zero-length arrays.
        ops = new ArrayList<>();
        orgValues = new ArrayList<>();
        userValues = new ArrayList<>();
        relationValues = new ArrayList<>();

        // Parameter 0 is the flag and parameter 1 the sync ID; both are kept even when nothing
        // changed.
        flag = response.getParam(0);
        syncID = response.getParam(1);

        // Any IsChange value other than "1" means no changes, so ops and the row lists stay empty.
        if (!response.getProp(IsChange).equals("1")) {
            return;
        }

        // Flag "1" queues deletion of every organization and every type-1 relation ahead of the
        // parsed changes, so the content replaces the stored tree; user rows are not touched here.
        if (flag.equals("1")) {
            ops.add(ContentProviderOperation.newDelete(BAProvider.Organize.CONTENT_URI).build());
            ops.add(ContentProviderOperation.newDelete(BAProvider.Relation.CONTENT_URI).withSelection("TYPE=?", new String[]{"1"}).build());
        }
        BACmdUtil.parseCmdContent(response, new BACmdUtil.XmlContent() {
            @Override
            public void parseXml(InputStream in, String orgID) throws XmlPullParserException, IOException {
                BAResponseNTE_GAO.this.parseXml(in, orgID);
            }
        });
    }

    private void parseXml(InputStream inputStream, String orgId) throws XmlPullParserException, IOException {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(inputStream, "UTF8");
        int type = parser.getEventType();
        // Holds the organizations whose o element is still open, so the top of the stack is the
        // parent of whatever is read next.
        BAStack<BAOrganize> organizeStack = new BAStack<>();
        // Zero matches no case in the createProviderOperation overloads, so elements that come
        // before any operation tag add nothing.
        int operator = 0;
        BARelation relation;
        BAOrganize organize;
        BAUser user = null;
        while (type != XmlPullParser.END_DOCUMENT) {
            String tag;
            switch (type) {
                case XmlPullParser.START_TAG:
                    tag = parser.getName();
                    if (tag.equalsIgnoreCase("ui")) {
                        operator = TYPE_UI;
                    } else if (tag.equalsIgnoreCase("ao")) {
                        operator = TYPE_AO;
                    } else if (tag.equalsIgnoreCase("ro")) {
                        operator = TYPE_RO;
                    } else if (tag.equalsIgnoreCase("uo")) {
                        operator = TYPE_UO;
                    } else if (tag.equalsIgnoreCase("do")) {
                        operator = TYPE_DO;
                    } else if (tag.equalsIgnoreCase("o")) {
                        // The parent ID defaults to the enclosing organization's ID, or to empty
                        // text at top level; a non-empty s1 attribute overrides it.
                        organize = organizeStack.peek();
                        String pOrgID = "";
                        if (organize != null) {
                            pOrgID = organize.getID();
                        }

                        BAOrganize currentOrganize = new BAOrganize();
                        String parentID = parser.getAttributeValue(null, "s1");
                        if (!TextUtils.isEmpty(parentID)) {
                            pOrgID = parentID;
                        }
                        currentOrganize.setParentID(pOrgID);
                        currentOrganize.setSsid(BAIMClient.getInstance().getLoginInfo().getSSID());
                        currentOrganize.setID(parser.getAttributeValue(null, "s2")); //s2为id
                        currentOrganize.setName(parser.getAttributeValue(null, "s3"));//s3为名称
                        // Index parsing: "12" gives 12, while "abc" and "" both give
                        // Integer.MAX_VALUE. The length check is needed because isDigitsOnly is
                        // true for empty text. A missing attribute leaves the index unset, and a
                        // digit string beyond the int range makes Integer.valueOf throw.
                        String index = parser.getAttributeValue(null, "s4");//s4为下标
                        if (index != null) {
                            if (TextUtils.isDigitsOnly(index) && index.length() != 0) {
                                currentOrganize.setIndex(Integer.valueOf(index));
                            } else {
                                currentOrganize.setIndex(Integer.MAX_VALUE);
                            }
                        }
                        // Pushed even when no operation applies, so nested o and u elements still
                        // find this organization as their parent; the matching pop happens at its
                        // end tag.
                        organizeStack.push(currentOrganize);

                        createProviderOperation(currentOrganize, operator);

                    } else if (tag.equalsIgnoreCase("u")) {
                        user = new BAUser();
                        user.setID(parser.getAttributeValue(null, "s1")); //s1为id
                        String index = null;
                        // Under a ui operation a user element carries only an ID and an index, so
                        // s2 is the index; otherwise s2 is the name and s3 the index.
                        if (operator != TYPE_UI) {
                            user.setName(parser.getAttributeValue(null, "s2"));//s2为名称
                            index = parser.getAttributeValue(null, "s3");//s3为下标
                        } else {
                            index = parser.getAttributeValue(null, "s2");//s2为下标
                        }
                        if (index != null) {
                            if (TextUtils.isDigitsOnly(index) && index.length() != 0) {
                                user.setIndex(Integer.valueOf(index));
                            } else {
                                user.setIndex(Integer.MAX_VALUE);
                            }
                        }
                        // user stays set after its element ends, because the relation built at the
                        // </u> end tag reads it.
                        createProviderOperation(user, operator);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    tag = parser.getName();
                    if (tag.equalsIgnoreCase("o")) {
                        organizeStack.pop();
                    } else if (tag.equalsIgnoreCase("u")) {
                        // A relation is built only when the user lies inside an o element; a user
                        // at top level yields a user row but no relation. Type "1" marks a
                        // user-to-organization link.
                        organize = organizeStack.peek();
                        if (organize != null) {

                            relation = new BARelation(); //设置关系参数
                            relation.setParentID(organize.getID());
                            relation.setSsid(BAIMClient.getInstance().getLoginInfo().getSSID());
                            relation.setType(1 + "");
                            if (user != null) {
                                relation.setChildID(user.getID());
                                relation.setIndex(user.getIndex());
                            }
                            // The relation uses its user's operator: ao inserts it, ui rewrites
                            // its index and ro removes it.
                            createProviderOperation(relation, operator);
                        }
                    }
                    break;
            }
            type = parser.next();
        }
        organizeStack.clear();
    }

    /**
     * Organization changes: ao becomes an insert row, uo rewrites PARENTID, NAME and ITEMINDEX on
     * the row with the same _id, and do removes that row and every type-1 relation under it. Other
     * operations add nothing.
     */
    private void createProviderOperation(BAOrganize organize, int type) {
        switch (type) {
            case TYPE_AO:
                ContentValues orgValue = new ContentValues();
                orgValue.put("_id", organize.getID());
                orgValue.put("PARENTID", organize.getParentID());
                orgValue.put("NAME", organize.getName());
                orgValue.put("ITEMINDEX", organize.getIndex());
                String id = organize.getID();
                orgValues.add(orgValue);
                break;
            case TYPE_UO:
                ContentValues values = new ContentValues();
                values.put("_id", organize.getID());
                values.put("PARENTID", organize.getParentID());
                values.put("NAME", organize.getName());
                values.put("ITEMINDEX", organize.getIndex());
                ops.add(ContentProviderOperation.newUpdate(BAProvider.Organize.CONTENT_URI).withValues(values).withSelection("_id=?", new String[]{organize.getID()}).build());
                break;
            case TYPE_DO:
                ops.add(ContentProviderOperation.newDelete(BAProvider.Organize.CONTENT_URI).withSelection("_id=?", new String[]{organize.getID()}).build());
                ops.add(ContentProviderOperation.newDelete(BAProvider.Relation.CONTENT_URI).withSelection("TYPE=? and PARENTID=?", new String[]{"1", organize.getID()}).build());
                break;
        }
    }

    /**
     * User changes: ao records the ID and name as an insert row, and ro deletes the user row by
     * _id. Other operations add nothing, so an index change for a user is carried only by its
     * relation.
     */
    private void createProviderOperation(BAUser user, int type) {
        switch (type) {
            case TYPE_AO:
                ContentValues values = new ContentValues();
                values.put("_id", user.getID());
                values.put("NAME", user.getName());
                String id = user.getID();
                userValues.add(values);
                break;
            case TYPE_RO:
                String[] selectionArgs = {user.getID()};
                ops.add(ContentProviderOperation.newDelete(BAProvider.User.CONTENT_URI).withSelection("_id=?", selectionArgs).build());
                break;
        }
    }

    private void createProviderOperation(BARelation relation, int type) {
        switch (type) {
            case TYPE_AO:
                ContentValues values = new ContentValues();
                values.put("PARENTID", relation.getParentID());
                values.put("SAASID", relation.getSsid());
                values.put("TYPE", relation.getType());
                values.put("USERID", relation.getChildID());
                values.put("ITEMINDEX", relation.getIndex());
                values.put("ExtData", relation.getExtData());
                String[] selectionArgs = {relation.getParentID(), relation.getType(), relation.getChildID()};
                // The delete of any existing identical relation goes into ops while the new row
                // goes into relationValues, so ops must be applied before the rows are inserted,
                // or the new row would be removed again.
                ops.add(ContentProviderOperation.newDelete(BAProvider.Relation.CONTENT_URI).withSelection("PARENTID=? and TYPE=? and USERID=?", selectionArgs).build());

                relationValues.add(values);
                break;

            // Only ITEMINDEX is rewritten, on the row matched by parent, type and user ID.
            case TYPE_UI:
                values = new ContentValues();
                values.put("ITEMINDEX", relation.getIndex());
                selectionArgs = new String[]{relation.getParentID(), relation.getType(), relation.getChildID()};
                ops.add(ContentProviderOperation.newUpdate(BAProvider.Relation.CONTENT_URI).withSelection("PARENTID=? and TYPE=? and USERID=?", selectionArgs).withValues(values).build());
                break;
            case TYPE_RO:
                selectionArgs = new String[]{relation.getParentID(), relation.getType(), relation.getChildID()};
                ops.add(ContentProviderOperation.newDelete(BAProvider.Relation.CONTENT_URI).withSelection("PARENTID=? and TYPE=? and USERID=?", selectionArgs).build());
                break;
        }
    }

    public String getFlag() {
        return flag;
    }
}
