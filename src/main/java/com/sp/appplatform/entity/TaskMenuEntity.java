/*
 * Describes one task for a task menu as string fields for ids, people, times, status, priority and
 * progress, plus an int count of local logs. Every field has a plain getter and setter with no
 * checks, so null strings pass through unchanged. Times, status, priority and progress stay as
 * strings; nothing here parses them or enforces a format.
 */
package com.sp.appplatform.entity;

import java.io.Serializable;

/**
 * 任务菜单
 */
public class TaskMenuEntity implements Serializable {

    /**
     * Kept apart from id below; this class does not tie the two together.
     */
    private String jobid;//任务编号

    private String jobtitle;//任务名称

    private String creatorname;//creator,创建人

    private String receivername;//receiver,接收人

    private String endtime;//截止时间

    /**
     * Separate from endtime, the deadline; nothing here compares the two.
     */
    private String factendtime;//factendtime,实际完成时间

    private String description;//任务说明

    private String statusc;//任务状态

    private String ctime;//createtime, 创建时间

    private String conclusion;//结论

    /**
     * A string, not a boolean, so any yes/no test on it is done by callers against the text.
     */
    private String principal;//本人是否是任务的主要负责人

    /**
     * Also a string flag, set independently of principal.
     */
    private String actor;//actor,是否是任务相关人员

    private String jobpri;//重要程度
    /**
     * Kept as text, so it is not range-checked here.
     */
    private String progress;//进度
    private String shedulenum;
    private String id;

    /**
     * A primitive, so it reads 0 until set and is never null, unlike the string fields.
     */
    private int logCount;//任务本地日志数

    public String getJobid() {
        return jobid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getCreatorname() {
        return creatorname;
    }

    public void setCreatorname(String creatorname) {
        this.creatorname = creatorname;
    }

    public String getReceivername() {
        return receivername;
    }

    public void setReceivername(String receivername) {
        this.receivername = receivername;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getFactendtime() {
        return factendtime;
    }

    public void setFactendtime(String factendtime) {
        this.factendtime = factendtime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatusc() {
        return statusc;
    }

    public void setStatusc(String statusc) {
        this.statusc = statusc;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getJobpri() {
        return jobpri;
    }

    public void setJobpri(String jobpri) {
        this.jobpri = jobpri;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getShedulenum() {
        return shedulenum;
    }

    public void setShedulenum(String shedulenum) {
        this.shedulenum = shedulenum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns 0 for a task whose count was never set.
     */
    public int getLogCount() {
        return logCount;
    }

    /**
     * Accepts any int, negatives included; no bound is applied.
     */
    public void setLogCount(int logCount) {
        this.logCount = logCount;
    }
}
