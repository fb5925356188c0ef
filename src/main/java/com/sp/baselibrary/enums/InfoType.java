/*
 * Names the process kinds (flow, table, mail), each with a display label; getName returns the
 * constant identifier rather than the label.
 */
package com.sp.baselibrary.enums;

import java.io.Serializable;

/***过程种类枚举*/
public enum InfoType implements EnumWithDisName, Serializable {
    Flow("流程"), Table("表单"), Mail("邮件");

    private String disName;

    InfoType(String disName) {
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
