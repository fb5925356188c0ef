/*
 * Holds one search hit as plain strings: who created it and when, the data source, the matched
 * field, and the rid, table and creator_enum values, with a getter and setter for each field.
 */
package com.sp.appplatform.entity;

/**
 * No mapping annotations are present, so JSON binding relies on the field and accessor names as
 * written, underscores included.
 */
public class SearchResultSubEntity {
    private String   creator;//创建人

    private String   createtime;//创建时间

    private String   data_source;//数据来源

    private String   field;//搜索字段

    private String   rid;

    private String    table;
    /**
     * Stored as given; nothing here relates it to creator.
     */
    private String    creator_enum;

    public String getCreator_enum() {
        return creator_enum;
    }

    public void setCreator_enum(String creator_enum) {
        this.creator_enum = creator_enum;
    }

    public String getCreator(){
        return creator;
    }
    public void setCreator(String 	creator){
        this.creator = creator;
    }

    public String getCreatetime(){
        return createtime;
    }
    public void setCreatetime(String createtime){
        this.createtime = createtime;
    }

    public String getData_source(){
        return data_source;
    }
    public void setData_source(String data_source){
        this.data_source = data_source;
    }

    public String getField(){
        return field;
    }
    public void setField(String field){
        this.field = field;
    }

    public String getRid(){
        return rid;
    }
    public void setRid(String rid){
        this.rid = rid;
    }

    public String getTable(){
        return table;
    }
    public void setTable(String table){
        this.table = table;
    }
}
