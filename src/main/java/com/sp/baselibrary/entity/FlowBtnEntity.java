/*
 * Pairs a numeric action id with a button label; the id is fixed at construction, while the label
 * can be changed later.
 */
package com.sp.baselibrary.entity;

/**
 * 流程详情页的按钮，btnId 为按钮动作编号
 */
public class FlowBtnEntity {
    private int btnId;
    private String name;

    public FlowBtnEntity(int btnId, String name) {
        this.btnId = btnId;
        this.name = name;
    }

    public int getBtnId() {
        return btnId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
