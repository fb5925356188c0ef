/*
 * Lists the kinds of user activity the app can record, each with a Chinese display label. getName
 * and toValue both return the constant's identifier rather than the label.
 */
package com.sp.baselibrary.enums;

import java.io.Serializable;

public enum ActType implements EnumWithDisName, Serializable {
    startFlow("代表流程发起"),
    newTableRec("新增表单数据"),
    pageView("页面浏览"),
    userDevice("机型信息");

    private final String disName;

    ActType(String disName) {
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
