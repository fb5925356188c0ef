/*
 * Holds the detail of one flow record: the flow's own flags in FlowEntity, the current and
 * neighbouring steps in FlowStepInfo, custom buttons, a message title, condition fields and table
 * values. Every type here is a plain bean of private fields with getters and setters, filled by a
 * JSON parser. Both fastjson and Gson annotations appear on renamed fields, so a key maps to the
 * same field under either library. FlowStepInfo is the hub: it nests a NowEntity for the step in
 * hand, StepInfo lists for the back and next targets, and the button, notice, signature, revoke
 * and send-status blocks. No member does more than store a value, so anything absent from the
 * input stays null, false or 0.
 */
package com.sp.baselibrary.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.sp.baselibrary.enums.StepAct;

import java.io.Serializable;
import java.util.List;

public class FlowDetailEntity {

    /**
     * The JSON key is "flow", not "flowEntity". The name is given once for fastjson and once for
     * Gson; changing one annotation without the other would leave this field null under the other
     * parser.
     */
    @JSONField(name = "flow")
    @SerializedName(value = "flow")
    private FlowEntity flowEntity;
    /**
     * Step-level routing data. Its getNow(), getBack() and getNext() give the current step and the
     * candidate targets.
     */
    private FlowStepInfo flowStepInfo;
    private List<CustomBtnEntity> customBtnList;
    /**
     * Boxed Integer, so an absent key leaves null rather than 0. Unboxing it into an int without a
     * null check throws NullPointerException.
     */
    private Integer collectId;
    private String msgTitle;
    private List<String> conditionFields; // 流转条件字段

    /**
     * One entry per table record. It is null, not empty, when the input lacks the key, so check
     * before iterating.
     */
    private List<TableRecordEntity> tabVal;

    public List<TableRecordEntity> getTabVal() {
        return tabVal;
    }

    public void setTabVal(List<TableRecordEntity> tabVal) {
        this.tabVal = tabVal;
    }

    public FlowStepInfo getFlowStepInfo() {
        return flowStepInfo;
    }

    public void setFlowStepInfo(FlowStepInfo flowStepInfo) {
        this.flowStepInfo = flowStepInfo;
    }

    public void setFlowEntity(FlowEntity flowEntity) {
        this.flowEntity = flowEntity;
    }

    public FlowEntity getFlowEntity() {
        return flowEntity;
    }

    public List<CustomBtnEntity> getCustomBtnList() {
        return customBtnList;
    }

    public void setCustomBtnList(List<CustomBtnEntity> customBtnList) {
        this.customBtnList = customBtnList;
    }

    public Integer getCollectId() {
        return collectId;
    }

    public void setCollectId(Integer collectId) {
        this.collectId = collectId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    /**
     * The setter is spelled setMsgtitle while the getter is getMsgTitle. Both work on the same
     * msgTitle field.
     */
    public void setMsgtitle(String title) {
        this.msgTitle = title;
    }

    public List<String> getConditionFields() {
        return conditionFields;
    }

    public void setConditionFields(List<String> conditionFields) {
        this.conditionFields = conditionFields;
    }

    /**
     * Describes the step currently being handled: its number and name, its action, the opinion-box
     * rules, signature settings and preset opinion lists. Every boolean flag here is false unless
     * the input sets it.
     */
    public static class NowEntity {
        private String step;   //步骤号
        private String savefield;  //签章字段
        private String stepname;   //步骤名
        /**
         * Typed as the StepAct enum, so the parser must turn the incoming value into one of its
         * constants. StepInfo.stepact, by contrast, is a plain String.
         */
        private StepAct stepact;   //步骤行为
        private boolean opinionHide; //是否隐藏意见框
        private boolean opinionNotNull;  //意见是否不能为空
        /**
         * Unannotated, so Gson reads it from the key isnoticeman, the field's own name. Its getter
         * is isIsnoticeman().
         */
        private boolean isnoticeman;
        private boolean benduser; //是否有电子签章
        /**
         * Bound to the key commonOpinions under both parsers. Java code reaches it through
         * getLstCommonOpinions and setLstCommonOpinions.
         */
        @JSONField(name = "commonOpinions")
        @SerializedName(value = "commonOpinions")
        private List<String> lstCommonOpinions; //常用意见
        /**
         * Bound to the key noticeman under both parsers, although the accessors use the
         * lstNoticeman name.
         */
        @JSONField(name = "noticeman")
        @SerializedName(value = "noticeman")
        private List<String> lstNoticeman; //强制发送人
        private String logUrl;        //处理意见所需的电子签章路径
        /**
         * The explicit false matches a boolean field's default, so the value stays false unless
         * the input carries the key.
         */
        private boolean opinionNeedSignPic = false;   //是否需要上传签名图片
        /**
         * The field name starts with a capital letter. The annotations pin the key to that exact
         * spelling, OpinionArr, for both parsers.
         */
        @JSONField(name = "OpinionArr")
        @SerializedName(value = "OpinionArr")
        private List<String> OpinionArr;

        public List<String> getLstNoticeman() {
            return lstNoticeman;
        }

        public void setLstNoticeman(List<String> lstNoticeman) {
            this.lstNoticeman = lstNoticeman;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getSavefield() {
            return savefield;
        }

        public void setSavefield(String savefield) {
            this.savefield = savefield;
        }

        public String getStepname() {
            return stepname;
        }

        public void setStepname(String stepname) {
            this.stepname = stepname;
        }

        public StepAct getStepact() {
            return stepact;
        }

        public void setStepact(StepAct stepact) {
            this.stepact = stepact;
        }

        public boolean isOpinionHide() {
            return opinionHide;
        }

        public void setOpinionHide(boolean opinionHide) {
            this.opinionHide = opinionHide;
        }

        public boolean isOpinionNotNull() {
            return opinionNotNull;
        }

        public void setOpinionNotNull(boolean opinionNotNull) {
            this.opinionNotNull = opinionNotNull;
        }

        public boolean isIsnoticeman() {
            return isnoticeman;
        }

        public void setIsnoticeman(boolean isnoticeman) {
            this.isnoticeman = isnoticeman;
        }

        public boolean isBenduser() {
            return benduser;
        }

        public void setBenduser(boolean benduser) {
            this.benduser = benduser;
        }

        public List<String> getLstCommonOpinions() {
            return lstCommonOpinions;
        }

        public void setLstCommonOpinions(List<String> lstCommonOpinions) {
            this.lstCommonOpinions = lstCommonOpinions;
        }

        public void setLogUrl(String logUrl) {
            this.logUrl = logUrl;
        }

        public String getLogUrl() {
            return logUrl;
        }

        public boolean isOpinionNeedSignPic() {
            return opinionNeedSignPic;
        }

        public void setOpinionNeedSignPic(boolean opinionNeedSignPic) {
            this.opinionNeedSignPic = opinionNeedSignPic;
        }

        public List<String> getOpinionArr() {
            return OpinionArr;
        }

        /**
         * The parameter differs from the field only in case, so the assignment needs no this
         * qualifier.
         */
        public void setOpinionArr(List<String> opinionArr) {
            OpinionArr = opinionArr;
        }
    }


    /**
     * Gathers everything about routing from the current step. now is the step in hand, and back
     * and next list the StepInfo targets a record can go to. The remaining fields carry cancel,
     * button, signature, notice, revoke and send-status data. Any block the input omits is null,
     * and canShare is false.
     */
    public static class FlowStepInfo {
        private NowEntity now;
        private List<StepInfo> back;
        private List<StepInfo> next;
        /**
         * CancelInfo holds a cancelling person and content text. It is filled from the cancelInfo
         * key, while the separate cancel field below is a StepInfo filled from the cancel key.
         */
        private CancelInfo cancelInfo;
        private boolean canShare;
        private ButtonInfo buttonInfo;
        private ElecSignInfo elecSignInfo;
        /**
         * Entries are Strings, so a list such as ["1","2"] offers both ways. Compare entries
         * against "1" or "2" as text, not as numbers.
         */
        private List<String> backType; //退文方式 1：驳回流程(原路返回) 2：驳回流程(自由流转)

        private Notice notice;
        private BackInfo backInfo;
        /**
         * This field is separate from the addSignNotice inside Notice. They are read from
         * different places in the input, so one can be set while the other is null.
         */
        private BackInfo addSignNotice; //加签通知
        private RevokeEntity revoke;
        private StepInfo cancel;
        /**
         * SendStatus is the only type in this file that implements Serializable.
         */
        private SendStatus sendStatus;

        public NowEntity getNow() {
            return now;
        }

        public void setNow(NowEntity now) {
            this.now = now;
        }

        public List<StepInfo> getBack() {
            return back;
        }

        public void setBack(List<StepInfo> back) {
            this.back = back;
        }

        public List<StepInfo> getNext() {
            return next;
        }

        public void setNext(List<StepInfo> next) {
            this.next = next;
        }

        public RevokeEntity getRevoke() {
            return revoke;
        }

        public void setRevoke(RevokeEntity revoke) {
            this.revoke = revoke;
        }

        public BackInfo getBackInfo() {
            return backInfo;
        }

        public void setBackInfo(BackInfo backInfo) {
            this.backInfo = backInfo;
        }

        public BackInfo getAddSignNotice() {
            return addSignNotice;
        }

        public void setAddSignNotice(BackInfo addSignNotice) {
            this.addSignNotice = addSignNotice;
        }

        public void setButtonInfo(ButtonInfo buttonInfo) {
            this.buttonInfo = buttonInfo;
        }

        public ButtonInfo getButtonInfo() {
            return buttonInfo;
        }

        public CancelInfo getCancelInfo() {
            return cancelInfo;
        }

        public void setCancelInfo(CancelInfo cancelInfo) {
            this.cancelInfo = cancelInfo;
        }

        public void setNotice(Notice notice) {
            this.notice = notice;
        }

        public Notice getNotice() {
            return notice;
        }

        public boolean isCanShare() {
            return canShare;
        }

        public void setCanShare(boolean canShare) {
            this.canShare = canShare;
        }

        public void setElecSignInfo(ElecSignInfo elecSignInfo) {
            this.elecSignInfo = elecSignInfo;
        }

        public ElecSignInfo getElecSignInfo() {
            return elecSignInfo;
        }

        public void setBackType(List<String> backType) {
            this.backType = backType;
        }

        public List<String> getBackType() {
            return backType;
        }

        public StepInfo getCancel() {
            return cancel;
        }

        public void setCancel(StepInfo cancel) {
            this.cancel = cancel;
        }

        public SendStatus getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(SendStatus sendStatus) {
            this.sendStatus = sendStatus;
        }
    }


    /**
     * One candidate step a record can be sent to or returned to. It carries the step's number,
     * name and action, the multiperson and result flags, the defaultstepman and stepman lists, and
     * a preset opinion.
     */
    public static class StepInfo {
        private String stepname;
        /**
         * A String here, unlike NowEntity's StepAct-typed stepact, so the value passes through
         * unconverted.
         */
        private String stepact;
        /**
         * Kept as text. Compare it as text or parse it first, because as strings "10" sorts before
         * "9".
         */
        private String stepnum;
        private boolean result;
        /**
         * false when the input omits it, like result above.
         */
        private boolean multiperson;
        /**
         * Two separate lists; either may be null when its key is missing.
         */
        private List<String> defaultstepman;
        private List<String> stepman;
        private String defaultOpinion; //默认执行意见

        public String getStepname() {
            return stepname;
        }

        public void setStepname(String stepname) {
            this.stepname = stepname;
        }

        public String getStepact() {
            return stepact;
        }

        public void setStepact(String stepact) {
            this.stepact = stepact;
        }

        public String getStepnum() {
            return stepnum;
        }

        public void setStepnum(String stepnum) {
            this.stepnum = stepnum;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public boolean isMultiperson() {
            return multiperson;
        }

        public void setMultiperson(boolean multiperson) {
            this.multiperson = multiperson;
        }

        public List<String> getDefaultstepman() {
            return defaultstepman;
        }

        public void setDefaultstepman(List<String> defaultstepman) {
            this.defaultstepman = defaultstepman;
        }

        public List<String> getStepman() {
            return stepman;
        }

        public void setStepman(List<String> stepman) {
            this.stepman = stepman;
        }

        public void setDefaultOpinion(String defaultOpinion) {
            this.defaultOpinion = defaultOpinion;
        }

        public String getDefaultOpinion() {
            return defaultOpinion;
        }
    }


    /**
     * 撤回信息
     */
    public static class RevokeEntity {
        /**
         * All three values are kept as Strings exactly as received, under the keys lastid, fstep
         * and receiver.
         */
        private String lastid;
        private String fstep;
        private String receiver;  // 接收人

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getLastid() {
            return lastid;
        }

        public void setLastid(String lastid) {
            this.lastid = lastid;
        }

        public String getFstep() {
            return fstep;
        }

        public void setFstep(String fstep) {
            this.fstep = fstep;
        }
    }

    /**
     * 按钮信息
     */
    public static class ButtonInfo {
        /**
         * Every button field is a String taken as received, except btnTer.
         */
        private String btnDelete;
        private String btnShare;
        private String btnShareSms;
        /**
         * An int rather than a String, so a missing key leaves 0, which cannot be told apart from
         * an explicit 0.
         */
        private int btnTer;
        /**
         * Stored next to the button fields, but it is free text rather than a btn flag.
         */
        private String assignContent;
        private String btnAnnotation; //批注
        private String btnReset;
        private String btnAssignNew;
        private String btnAddSignOnly;

        public void setBtnDelete(String btnDelete) {
            this.btnDelete = btnDelete;
        }

        public String getBtnDelete() {
            return btnDelete;
        }

        public void setBtnShare(String btnShare) {
            this.btnShare = btnShare;
        }

        public String getBtnShare() {
            return btnShare;
        }

        public void setBtnTer(int btnTer) {
            this.btnTer = btnTer;
        }

        public int getBtnTer() {
            return btnTer;
        }

        public void setBtnShareSms(String btnShareSms) {
            this.btnShareSms = btnShareSms;
        }

        public String getBtnShareSms() {
            return btnShareSms;
        }

        public String getAssignContent() {
            return assignContent;
        }

        public void setAssignContent(String assignContent) {
            this.assignContent = assignContent;
        }

        public String getBtnAnnotation() {
            return btnAnnotation;
        }

        public void setBtnAnnotation(String btnAnnotation) {
            this.btnAnnotation = btnAnnotation;
        }

        public String getBtnReset() {
            return btnReset;
        }

        public void setBtnReset(String btnReset) {
            this.btnReset = btnReset;
        }

        public String getBtnAssignNew() {
            return btnAssignNew;
        }

        public void setBtnAssignNew(String btnAssignNew) {
            this.btnAssignNew = btnAssignNew;
        }

        public String getBtnAddSignOnly() {
            return btnAddSignOnly;
        }

        public void setBtnAddSignOnly(String btnAddSignOnly) {
            this.btnAddSignOnly = btnAddSignOnly;
        }
    }

    public static class CancelInfo {
        /**
         * Both values are plain Strings and may be null when absent.
         */
        private String cancelMan;
        private String content;

        public void setCancelMan(String cancelMan) {
            this.cancelMan = cancelMan;
        }

        public String getCancelMan() {
            return cancelMan;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    public static class Notice {
        /**
         * Groups four notice blocks, each a BackInfo. Each annotation repeats its field's own
         * name, so the JSON keys equal the field names under both parsers.
         */
        @SerializedName(value = "assignNotice")
        @JSONField(name = "assignNotice")
        private BackInfo assignNotice;
        @SerializedName(value = "backNotice")
        @JSONField(name = "backNotice")
        private BackInfo backNotice;
        @SerializedName(value = "terNotice")
        @JSONField(name = "terNotice")
        private BackInfo terNotice;
        @SerializedName(value = "addSignNotice")
        @JSONField(name = "addSignNotice")
        private BackInfo addSignNotice;

        public void setAssignNotice(BackInfo assignNotice) {
            this.assignNotice = assignNotice;
        }

        public BackInfo getAssignNotice() {
            return assignNotice;
        }

        public void setBackNotice(BackInfo backNotice) {
            this.backNotice = backNotice;
        }

        public BackInfo getBackNotice() {
            return backNotice;
        }

        public void setTerNotice(BackInfo terNotice) {
            this.terNotice = terNotice;
        }

        public BackInfo getTerNotice() {
            return terNotice;
        }

        public void setAddSignNotice(BackInfo addSignNotice) {
            this.addSignNotice = addSignNotice;
        }

        public BackInfo getAddSignNotice() {
            return addSignNotice;
        }
    }

    public static class ElecSignInfo {
        /**
         * The signature block's btnSign, name and url, all kept as received Strings.
         */
        private String btnSign;
        private String name;
        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setBtnSign(String btnSign) {
            this.btnSign = btnSign;
        }

        public String getBtnSign() {
            return btnSign;
        }
    }

    public static class SendStatus implements Serializable {
        /**
         * sendStatus and sendStatusEdit are single Strings. status holds the key/value pairs as
         * StatusBean items.
         */
        private String sendStatus;
        private String sendStatusEdit;
        private List<StatusBean> status;

        public String getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(String sendStatus) {
            this.sendStatus = sendStatus;
        }

        public String getSendStatusEdit() {
            return sendStatusEdit;
        }

        public void setSendStatusEdit(String sendStatusEdit) {
            this.sendStatusEdit = sendStatusEdit;
        }

        public List<StatusBean> getStatus() {
            return status;
        }

        public void setStatus(List<StatusBean> status) {
            this.status = status;
        }
    }

    /**
     * One key/value pair inside SendStatus.status.
     */
    public static class StatusBean {

        /**
         * An int, so 0 when the input omits the key. An explicit 0 and a missing key look the
         * same.
         */
        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
