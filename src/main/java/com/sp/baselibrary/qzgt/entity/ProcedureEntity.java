/*
 * Bean for one procedure row, holding seven string fields (name, status, person, and planned and
 * actual start and end) plus three RelaEntity links. Each field is reached only through its getter
 * and setter pair.
 */
package com.sp.baselibrary.qzgt.entity;

import com.sp.baselibrary.entity.RelateInfoEntity;

/**
 * 项目工序；difficulty/progress/attachment 为可打开的关联记录，为空时按钮不可用。
 */
public class ProcedureEntity {
    private String name;
    private String status;
    private String person;
    /**
     * Dates are held as plain strings; nothing here parses or checks their format, so a caller
     * comparing them must parse them first.
     */
    private String planStart;
    private String planEnd;
    private String actualStart;
    private String actualEnd;
    /**
     * The three links stay null unless set, and their setters store the given reference as is,
     * with no copy or check.
     */
    private RelaEntity difficulty;
    private RelaEntity progress;
    private RelaEntity attachment;

    /**
     * 关联记录：有 tid 与 rid 时打开该记录，否则打开表 tid 的列表（按 condition 过滤），即字段关联 RelateInfoEntity
     */
    public static class RelaEntity extends RelateInfoEntity {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getPlanStart() {
        return planStart;
    }

    public void setPlanStart(String planStart) {
        this.planStart = planStart;
    }

    public String getPlanEnd() {
        return planEnd;
    }

    public void setPlanEnd(String planEnd) {
        this.planEnd = planEnd;
    }

    public String getActualStart() {
        return actualStart;
    }

    public void setActualStart(String actualStart) {
        this.actualStart = actualStart;
    }

    public String getActualEnd() {
        return actualEnd;
    }

    public void setActualEnd(String actualEnd) {
        this.actualEnd = actualEnd;
    }

    /**
     * Returns the stored object itself, so changes made through this reference are seen by every
     * later caller of getDifficulty.
     */
    public RelaEntity getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(RelaEntity difficulty) {
        this.difficulty = difficulty;
    }

    public RelaEntity getProgress() {
        return progress;
    }

    public void setProgress(RelaEntity progress) {
        this.progress = progress;
    }

    public RelaEntity getAttachment() {
        return attachment;
    }

    public void setAttachment(RelaEntity attachment) {
        this.attachment = attachment;
    }
}
