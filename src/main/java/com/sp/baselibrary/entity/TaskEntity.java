/*
 * Holds one task's number, name and progress as strings, filled either through setters or by
 * parsing a pipe-separated entry in the string constructor.
 */
package com.sp.baselibrary.entity;

/**
 * 任务：编号、名称与进度（百分数，不带 %）。
 */
public class TaskEntity {
    private String taskNumber;
    private String taskName;
    private String taskProgress;

    public TaskEntity() {
    }

    /**
     * Parses one "number|name|progress" entry. An entry without exactly three parts leaves every
     * field null.
     */
    public TaskEntity(String sEntity) {
        // split takes a regex, so the pipe must be escaped; an unescaped "|" would split between
        // every character. Trailing empty parts are dropped, so "7|Build|" yields two parts and
        // leaves every field null. A null entry throws NullPointerException here.
        String[] parts = sEntity.split("\\|");
        // An entry with extra parts is also rejected; for example, "1|a|b|50" gives four parts and
        // leaves every field null.
        if (parts.length == 3) {
            taskNumber = parts[0];
            taskName = parts[1];
            taskProgress = parts[2];
        }
    }

    public String getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskProgress() {
        return taskProgress;
    }

    public void setTaskProgress(String taskProgress) {
        this.taskProgress = taskProgress;
    }
}
