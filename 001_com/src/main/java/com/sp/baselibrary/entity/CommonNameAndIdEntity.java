package com.sp.baselibrary.entity;

import java.io.Serializable;

/**
 * 名称与编号，type 为条目类别（如 "dept"）。
 */
public class CommonNameAndIdEntity implements Serializable {
    private String id;
    private String name;
    private String type;

    public CommonNameAndIdEntity() {
    }

    public CommonNameAndIdEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
