/*
 * Immutable event: the failure time is set once in the constructor and only read afterwards.
 */
package com.sp.baselibrary.entity;

/**
 * RxBus 事件：离线打卡上传失败，time 为发生时间（毫秒）。
 */
public class UploadOfflineDataError {
    private long time;

    public UploadOfflineDataError(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
