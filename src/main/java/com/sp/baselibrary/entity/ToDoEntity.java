/*
 * Holds counters for a to-do summary bar: unread mail, pending flows, unread shares and task
 * counts by state. Each field is an int that defaults to 0 and is read and written through plain
 * accessors. No logic links totals such as countAll to their parts, and no range is checked.
 */
package com.sp.baselibrary.entity;

/**
 * <p>
 * 功能介绍:
 * <p>待办代办数量统计栏
 */
public class ToDoEntity {
    private int unreadMailCount;//未读邮件
    private int waitFlowCount; //待办流程
    private int unreadShareCount;//未读共享
    /**
     * Stored separately from countDoing; nothing here keeps the two working counts in step.
     */
    private int workingcount;
    /**
     * Stored separately from countFinish, with the same lack of linkage.
     */
    private int finishcount;

    private int countDoing;//进行中数
    private int countTodo;//待办数
    private int countFinish;//已完成数
    private int countAll;//所有总数
    private int countCreate;//新建完成总数

    public int getUnreadMailCount() {
        return unreadMailCount;
    }

    /**
     * The lower-case parameter name differs from the field, but the value lands in
     * unreadMailCount; the unread-share and wait-flow setters follow the same pattern.
     */
    public void setUnreadMailCount(int unreadmailcount) {
        this.unreadMailCount = unreadmailcount;
    }

    public int getUnreadShareCount() {
        return unreadShareCount;
    }

    public void setUnreadShareCount(int unreadsharecount) {
        this.unreadShareCount = unreadsharecount;
    }

    public int getWaitFlowCount() {
        return waitFlowCount;
    }

    public void setWaitFlowCount(int waitflowcount) {
        this.waitFlowCount = waitflowcount;
    }

    public int getWorkingcount() {
        return workingcount;
    }

    public void setWorkingcount(int workingcount) {
        this.workingcount = workingcount;
    }

    public int getFinishcount() {
        return finishcount;
    }

    public void setFinishcount(int finishcount) {
        this.finishcount = finishcount;
    }

    public void setCountDoing(int countDoing) {
        this.countDoing = countDoing;
    }

    public int getCountDoing() {
        return countDoing;
    }

    public void setCountFinish(int countFinish) {
        this.countFinish = countFinish;
    }

    public int getCountFinish() {
        return countFinish;
    }

    public void setCountTodo(int countTodo) {
        this.countTodo = countTodo;
    }

    public int getCountTodo() {
        return countTodo;
    }

    public int getCountAll() {
        return countAll;
    }

    public void setCountAll(int countAll) {
        this.countAll = countAll;
    }

    public int getCountCreate() {
        return countCreate;
    }

    public void setCountCreate(int countCreate) {
        this.countCreate = countCreate;
    }
}
