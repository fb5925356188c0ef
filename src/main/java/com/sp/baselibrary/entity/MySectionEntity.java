/*
 * Wraps a name and code pair as a row for a sectioned list adapter, adding an item type for
 * multi-type layouts and one extra attribute field. The constructors build non-header rows from a
 * string or a CommonNameAndIdEntity, or a header row through the two-argument boolean form.
 */
package com.sp.baselibrary.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

public class MySectionEntity extends SectionEntity implements MultiItemEntity {
    private String name;
    private String code;
    private String attr1;
    /**
     * Returned by getItemType; it stays 0 unless setItemType changes it.
     */
    private int itemType = 0;

    /**
     * Uses the same string as both name and code and passes an empty header text to the parent.
     */
    public MySectionEntity(String string){
        super(false, "");
        name = string;
        code = string;
    }

    public MySectionEntity(CommonNameAndIdEntity vo){
        super(false, vo.getName());
        name = vo.getName();
        code = vo.getId();
    } public MySectionEntity(CommonNameAndIdEntity vo,boolean formatName){
        super(false, vo.getName());
        if(formatName) {
            // The character class removes every <, >, (, ), [, ] and comma, so "Dept (A), B"
            // becomes "Dept A B"; the header text already passed to super keeps the unformatted
            // name.
            name = vo.getName().replaceAll("[<,>,(,),\\[,\\]]", "");
            code = vo.getId();
        }else{
            name = vo.getName();
            code = vo.getId();
        }
    }
    /**
     * Header form: name and code stay null.
     */
    public MySectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAttr1() {
        return attr1;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }
    public void setItemType(int itemType){
        this.itemType=itemType;
    }
    @Override
    public int getItemType() {
        return itemType;
    }
}
