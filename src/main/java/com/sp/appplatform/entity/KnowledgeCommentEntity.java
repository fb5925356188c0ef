/*
 * Holds one knowledge comment as plain strings (reply text, writer, reply date and an id), each
 * with a getter and setter and no checks or conversion.
 */
package com.sp.appplatform.entity;

public class KnowledgeCommentEntity {
    private String   replyinfo;
    private String   writer;
    /**
     * The date stays a string; nothing here parses or validates it.
     */
    private String   replydate;
    private String  id;

    public String getReplyinfo(){
        return replyinfo;
    }
    public void setReplyinfo(String 	replyinfo){
        this.replyinfo = replyinfo;
    }
    public String getWriter(){
        return writer;
    }
    public void setWriter(String writer) {
        this.writer = writer;
    }
    public void  setReplydate(String replydate) {
        this.replydate =replydate;
    }
    public String  getReplydate() {
        return replydate;
    }

    public void  setId(String id) {
        this.id =id;
    }
    public String  getId() {
        return id;
    }
}
