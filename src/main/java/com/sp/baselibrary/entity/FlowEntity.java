/*
 * Carries the flow-level properties of one record: its record, flow and table ids, a title, and a
 * set of is... flags held as Strings. It also holds a notice block, the labels for the add
 * buttons, and the defaultMan and nextMan lists. Every field except the two lists has
 * package-private access, so classes in com.sp.baselibrary.entity can read them directly as well
 * as through the accessors. It is filled by fastjson or Gson and does no processing of its own.
 */
package com.sp.baselibrary.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlowEntity {
    String recordId;
    String flowId;
    String tableId;
    /**
     * Each is... flag is a String rather than a boolean. The parser keeps whatever text arrives,
     * callers must compare it as text, and an absent key leaves null.
     */
    String isBack;
    String isDeny;
    String isShare;
    String isRevoke;
    String isMulti;
    String isDelete;
    String isEdit;
    String title;
    String isDo;
    /**
     * The input key is backNotice. The annotations map it onto this field, which Java code reaches
     * through getBackInfo() and setBackInfo().
     */
    @JSONField(name = "backNotice")
    @SerializedName(value = "backNotice")
    BackInfo      backInfo;
    AddButton addButton;
    String isOpinion;

    /**
     * Private, unlike the fields above, so these two lists are reachable only through their
     * accessors.
     */
    private List<String> defaultMan;
    private List<String> nextMan;

    public String getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(String isEdit) {
        this.isEdit = isEdit;
    }

    public String getIsDo() {
        return isDo;
    }

    public void setIsDo(String isDo) {
        this.isDo = isDo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsBack() {
        return isBack;
    }

    public void setIsBack(String isBack) {
        this.isBack = isBack;
    }

    public String getIsDeny() {
        return isDeny;
    }

    public void setIsDeny(String isDeny) {
        this.isDeny = isDeny;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsMulti(String isMulti) {
        this.isMulti = isMulti;
    }

    public String getIsMulti() {
        return isMulti;
    }

    public void setIsRevoke(String isRevoke) {
        this.isRevoke = isRevoke;
    }

    public String getIsRevoke() {
        return isRevoke;
    }

    public void setAddButton(AddButton addButton) {
        this.addButton = addButton;
    }

    public AddButton getAddButton() {
        return addButton;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setDefaultMan(List<String> defaultMan) {
        this.defaultMan = defaultMan;
    }

    public List<String> getDefaultMan() {
        return defaultMan;
    }

    public void setNextMan(List<String> nextMan) {
        this.nextMan = nextMan;
    }

    public List<String> getNextMan() {
        return nextMan;
    }

    public void setBackInfo(BackInfo backInfo) {
        this.backInfo = backInfo;
    }

    public BackInfo getBackInfo() {
        return backInfo;
    }

    public void setIsOpinion(String isOpinion) {
        this.isOpinion = isOpinion;
    }

    public String getIsOpinion() {
        return isOpinion;
    }

    /**
     * Maps the numeric JSON keys "2", "1" and "0" onto named fields, because a Java field name
     * cannot be a bare digit. The 1 and 2 codes match those listed on FlowStepInfo.backType. For
     * input {"1":"A"}, only chuan receives "A" and the other two stay null.
     */
    public static class AddButton {
        @JSONField(name = "2")
        @SerializedName(value = "2")
        private String bing;  //驳回自由流转
        @JSONField(name = "1")
        @SerializedName(value = "1")
        private String chuan;  //驳回按原路返回
        /**
         * Filled from the key "0".
         */
        @JSONField(name = "0")
        @SerializedName(value = "0")
        private String noSignatures;

        public void setBing(String bing) {
            this.bing = bing;
        }

        public String getBing() {
            return bing;
        }

        public void setChuan(String chuan) {
            this.chuan = chuan;
        }

        public String getChuan() {
            return chuan;
        }

        public void setNoSignatures(String noSignatures) {
            this.noSignatures = noSignatures;
        }

        public String getNoSignatures() {
            return noSignatures;
        }
    }
}
