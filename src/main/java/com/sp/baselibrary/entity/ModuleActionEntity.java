/*
 * Describes one module action (a title, message text, receiver, flags for sending a message and
 * selecting people, and table, row and module identifiers) and is Serializable, so it can be
 * stored or passed as a whole. It can be filled through setters or built from a loosely typed map,
 * where each field has its own rule for a missing key.
 */
package com.sp.baselibrary.entity;

import java.io.Serializable;
import java.util.Map;

public class ModuleActionEntity implements Serializable {
    private boolean sendmsg;
    private String acttitle;
    private String content;
    private String receiver;
    private boolean selectman;
    private String tid;
    private String rid;
    private String ftid;
    private String frid;
    private String moduleid;
    private String actionid;
    private String title;

    public ModuleActionEntity(){

    }

    /**
     * Converts each key differently. sendmsg and selectman are false when the key is absent and
     * are cast to boolean when present. acttitle, content and receiver default to the empty
     * string. tid, rid, ftid and frid are turned into text by string concatenation, so the number
     * 12 becomes "12" and a missing key becomes "null". moduleid is cast directly and stays null
     * when absent. actionid and title are left unset here.
     */
    public ModuleActionEntity(Map<String, Object> m){
        sendmsg=m.containsKey("sendmsg")&&(boolean)m.get("sendmsg");
        acttitle=m.containsKey("acttitle")?(String) m.get("acttitle"):"";
        content=m.containsKey("content")?(String) m.get("content"):"";
        receiver=m.containsKey("receiver")?(String)m.get("receiver"):"";
        selectman=m.containsKey("selectman")&&(boolean) m.get("selectman");
        tid=m.get("tid")+"";
        rid=m.get("rid")+"";
        ftid=m.get("ftid")+"";
        frid=m.get("frid")+"";
        moduleid=(String) m.get("moduleid");
    }

    public boolean isSendmsg() {
        return sendmsg;
    }

    public void setSendmsg(boolean sendmsg) {
        this.sendmsg = sendmsg;
    }

    public String getActtitle() {
        return acttitle;
    }

    public void setActtitle(String acttitle) {
        this.acttitle = acttitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public boolean isSelectman() {
        return selectman;
    }

    public void setSelectman(boolean selectman) {
        this.selectman = selectman;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getFtid() {
        return ftid;
    }

    public void setFtid(String ftid) {
        this.ftid = ftid;
    }

    public String getFrid() {
        return frid;
    }

    public void setFrid(String frid) {
        this.frid = frid;
    }

    public String getModuleid() {
        return moduleid;
    }

    public void setModuleid(String moduleid) {
        this.moduleid = moduleid;
    }

    public String getActionid() {
        return actionid;
    }

    public void setActionid(String actionid) {
        this.actionid = actionid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
