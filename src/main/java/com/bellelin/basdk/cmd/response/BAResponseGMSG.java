/*
 * Extracts a sent group message's ID, date, filter code, subject and content from a GMSG response.
 * Fields keep their defaults (null, or 0 for numbers) when the response is not correct, and public
 * setters let callers overwrite any of them.
 */
package com.bellelin.basdk.cmd.response;

/**
 * 群MSG指令集<br>
 *
 */
public class BAResponseGMSG extends ABSResponse {

    private long 	msgDate ;
    private String 	msgID ;
    private int 	filtererr;
    private String subject;
    private String content;

    public BAResponseGMSG(BAResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(BAResponse response) {
        if (!isCorrect()) {
            return;
        }
        msgID = response.getParam(0);
        msgDate = response.getParamToLong(1);
        try {
            // Any exception thrown by getPropToInt is swallowed and filtererr becomes 0, so a
            // failed read and a real 0 look the same to callers.
            filtererr = response.getPropToInt("filtererr");
        } catch (Exception e1) {
            filtererr = 0;
        }
        content = response.getProp("content");
        subject = response.getProp("subject");
    }

    public long getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(long msgDate) {
        this.msgDate = msgDate;
    }

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public int getFiltererr() {
        return filtererr;
    }

    public void setFiltererr(int filtererr) {
        this.filtererr = filtererr;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
