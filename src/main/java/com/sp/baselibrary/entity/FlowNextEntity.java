/*
 * Gathers the input for moving a flow forward: the rid, fid and tid it concerns, the chosen next
 * step, the next and notified people, an opinion, two yes/no style flags, a picId and the flow's
 * details. Fields are set and read through plain accessors with no checks or defaults, so any
 * unset field is null.
 */
package com.sp.baselibrary.entity;

/**
 * Unlike the other two entity classes alongside it, this one does not implement Serializable.
 */
public class FlowNextEntity {
    private String rid;//实例号
    private String fid;//表ID
    private String tid;//待办ID
    private String nextStep;//下一步骤
    private String nextPerson;//下一步人员
    private String noticePerson;//知会人员
    private String opinion;//意见
    /**
     * These flags are Strings, not booleans, so whatever text callers use for yes or no passes
     * through unchanged and uninterpreted.
     */
    private String isEndUser;//是否生抄送给发起人

    private String isAgree;//是否同意 用于多实例

    private String picId;//处理签名的标志

    /**
     * The setter stores the given object itself, not a copy, so later changes made to that object
     * show through this entity as well.
     */
    private FlowDetailEntity flowDetailEntity;//流程的详细信息
    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public FlowDetailEntity getFlowDetailEntity() {
        return flowDetailEntity;
    }

    public void setFlowDetailEntity(FlowDetailEntity flowDetailEntity) {
        this.flowDetailEntity = flowDetailEntity;
    }

    public String getNextStep() {
        return nextStep;
    }

    public void setNextStep(String nextStep) {
        this.nextStep = nextStep;
    }

    public String getNextPerson() {
        return nextPerson;
    }

    public void setNextPerson(String nextPerson) {
        this.nextPerson = nextPerson;
    }

    public String getNoticePerson() {
        return noticePerson;
    }

    public void setNoticePerson(String noticePerson) {
        this.noticePerson = noticePerson;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getIsEndUser() {
        return isEndUser;
    }

    public void setIsEndUser(String isEndUser) {
        this.isEndUser = isEndUser;
    }

    public String getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(String isAgree) {
        this.isAgree = isAgree;
    }

    public void setPicId(String picId){
        this.picId = picId;
    }

    public String getPicId(){
        return picId;
    }
}
