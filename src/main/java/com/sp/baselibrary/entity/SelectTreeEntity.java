/*
 * Flat record for one tree node with code, name, uppercode and condition strings. No child list is
 * kept, so any hierarchy has to be built by callers from these fields.
 */
package com.sp.baselibrary.entity;

/**
 * 树形选择节点
 */
public class SelectTreeEntity {
    private String code;
    private String name;
    private String uppercode;
    private String condition;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUppercode() {
        return uppercode;
    }

    public void setUppercode(String uppercode) {
        this.uppercode = uppercode;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
