/*
 * Keeps one organisation node as three strings, code, name and type, each stored and returned
 * unchanged and null until set. Implementing Serializable lets the object be written through Java
 * object serialization.
 */
package com.sp.appplatform.entity;

import java.io.Serializable;

/**
 * 组织结构节点：编号、名称与类型
 */
public class OrgDescriptionEntity implements Serializable {
    private String code;
    private String name;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
