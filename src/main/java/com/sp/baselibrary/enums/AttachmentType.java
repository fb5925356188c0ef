/*
 * Names the places an attachment can belong to. Each constant keeps a display label, while getName
 * returns the constant's own identifier.
 */
package com.sp.baselibrary.enums;

import java.io.Serializable;

/**
 * 附件类型
 */
public enum AttachmentType implements  EnumWithDisName, Serializable {

    Table("表单"), Mail("邮件"), Message("消息"), CollectionDocument("档案归集");

    private String disName;

    AttachmentType(String disName) {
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
