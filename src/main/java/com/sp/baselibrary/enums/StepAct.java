/*
 * Lists the flow step actions the mobile client has to handle, each with a display label. The
 * three predicates group the constants by capability, and a constant can be in more than one
 * group: EditApproval is editable, approvable and opinionable at once.
 */
package com.sp.baselibrary.enums;

/**
 * 步骤行为枚举,手机端应处理的流程行为
 */

public enum  StepAct implements EnumWithDisName {
    Detail("流程详情"), Begin("流程开始"),   Cancel("流程取消"), End("流程结束"),
    SetData("新增数据"), EditData("修订数据"),   Opinion("传阅会签"),  EditOpinion("编辑传阅"),
    Approval("数据审核"), EditApproval("编辑审核"),  AutoTransact("自动处理");

    private String disName;

    StepAct(String disName) {
        this.disName = disName;
    }

    public String getDisName() {
        return disName;
    }

    public Object toValue() {
        return name();
    }

    @Override
    public String getName() {
        return name();
    }

    /**是否需要加载新数据表单进行编辑，并且可以保存表单*/
    public boolean isEditable() {
        return this ==  Begin || this == SetData || this == EditData || this == EditOpinion || this == EditApproval;
    }

    /**
     * True only for the two approval steps; Approval itself is not editable, so it can approve
     * without reopening the form.
     */
    public boolean isApprovalable() {
        return this == Approval || this == EditApproval;
    }

    /**
     * Approval steps also accept opinions, so this set is the approval pair plus Opinion and
     * EditOpinion.
     */
    public boolean isOpinionable() {
        return this == Approval || this == EditApproval || this == Opinion || this == EditOpinion;
    }
}
