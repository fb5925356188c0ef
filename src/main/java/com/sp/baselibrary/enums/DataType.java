/*
 * Names the business data categories. Each constant pairs a display label with its identifier, and
 * getName returns that identifier, not the label.
 */
package com.sp.baselibrary.enums;

import java.io.Serializable;

/**
 * 数据类型
 */
public enum DataType implements  EnumWithDisName, Serializable {

    Flow("流程"), Table("表单"), Mail("邮件"), Message("消息");

    private String disName;

    DataType(String disName) {
        this.disName = disName;
    }

    public String getDisName() {
        return disName;
    }

    @Override
    public String getName() {
        return name();
    }
}
