/*
 * Carries the outcome of one recording in six fields: a type code, a result flag, a message, the
 * file path, its extension and the duration, all filled by the caller before conversion.
 */
package com.sp.baselibrary.entity;

/**
 * 录音结果，转为 JSON 回传给网页。result 1 成功，0 失败。
 */
public class AudioRecordingEntity {
    private int type;
    /**
     * An int that stays 0, the failure value, until it is set, so a result that is never set reads
     * as failed.
     */
    private int result;
    private String msg;
    private String data; //录音文件路径
    private String fileExtension;
    /**
     * Stored as a String, so its unit and format are whatever the caller writes.
     */
    private String duration;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
