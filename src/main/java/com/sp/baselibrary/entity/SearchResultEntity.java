/*
 * Holds one search hit as flat string fields plus a nested Info block made of three Item wrappers.
 * The class only stores values. Which id fields are filled decides the kind of hit, but nothing
 * here makes sure that only one kind is set, so callers must test the fields in turn. Title and
 * content are stored with their highlight tags unchanged, so display code must render or remove
 * them.
 */
package com.sp.baselibrary.entity;

/**
 * 全文搜索结果：流程（flowid+recordid）、邮件（msgid）、表记录（tableid+recordid）或网页（item_url）；
 * 搜人时 orgname/eNum 有值。标题与内容里的关键词带 <font color='red'> 标记。
 */
public class SearchResultEntity {
    private String title;
    private String content;
    private String flowid;
    private String tableid;
    private String recordid;
    private String msgid;
    private String item_url;
    private String orgname;
    private String eNum;
    /**
     * Null when the reply has no info block; its three items are likewise null until set.
     */
    private Info info;

    /**
     * 结果的来源、创建人与日期
     */
    public static class Info {
        /**
         * Each of the three is a separate Item object rather than a plain string.
         */
        private Item source;
        private Item creator;
        private Item date;

        public Item getSource() {
            return source;
        }

        public void setSource(Item source) {
            this.source = source;
        }

        public Item getCreator() {
            return creator;
        }

        public void setCreator(Item creator) {
            this.creator = creator;
        }

        public Item getDate() {
            return date;
        }

        public void setDate(Item date) {
            this.date = date;
        }
    }

    /**
     * Wrapper around a single string val. Reading a value takes several hops, for example
     * getInfo().getDate().getVal(), and any step on that path may be null.
     */
    public static class Item {
        private String val;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFlowid() {
        return flowid;
    }

    public void setFlowid(String flowid) {
        this.flowid = flowid;
    }

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    /**
     * The accessor pair is named geteNum/seteNum to match the field spelled eNum.
     */
    public String geteNum() {
        return eNum;
    }

    public void seteNum(String eNum) {
        this.eNum = eNum;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }
}
