/*
 * Defines the two mail kinds, each with a fixed Chinese display label; getName and toValue return
 * the constant's own name rather than that label.
 */
package com.sp.appplatform.enums;

import com.sp.baselibrary.enums.EnumWithDisName;

import java.io.Serializable;

public enum MailClass implements EnumWithDisName, Serializable {

    Normal("普通邮件"),
    Message("消息邮件");

    /**
     * Set only by the constructor, so each constant's label never changes after loading.
     */
    private String disName;

    MailClass(String disName) {
        this.disName = disName;
    }

    @Override
    public String getDisName() {
        return disName;
    }
    @Override
    public String getName() {
        return name();
    }

    public Object toValue() {
        return name();
    }


}
