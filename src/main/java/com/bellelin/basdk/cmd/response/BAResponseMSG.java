/*
 * On a correct response, reads a message's ID and date from params 0 and 1, and its content,
 * subject and filtererr from props. The date is taken as a long through getParamToLong. Setters
 * let callers replace any of these values afterwards.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseMSG extends ABSResponse {
    private String content;
    private int filtererr;
    private long msgDate;
    private String msgID;
    private String subject;

    public BAResponseMSG(BAResponse baResponse) {
        super(baResponse);
    }

    protected void transResponse(BAResponse baResponse) {
        if (isCorrect()) {
            this.msgID = baResponse.getParam(0);
            this.msgDate = baResponse.getParamToLong(1);
            try {
                // If getPropToInt throws, filtererr falls back to 0, and content and subject are
                // still read.
                this.filtererr = baResponse.getPropToInt("filtererr");
            } catch (Exception e) {
                this.filtererr = 0;
            }
            this.content = baResponse.getProp("content");
            this.subject = baResponse.getProp("subject");
        }
    }

    public long getMsgDate() {
        return this.msgDate;
    }

    public void setMsgDate(long msgDate) {
        this.msgDate = msgDate;
    }

    public String getMsgID() {
        return this.msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public int getFiltererr() {
        return this.filtererr;
    }

    public void setFiltererr(int filtererr) {
        this.filtererr = filtererr;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
