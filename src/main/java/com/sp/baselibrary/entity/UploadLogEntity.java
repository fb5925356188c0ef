package com.sp.baselibrary.entity;

/**
 * RxBus 事件：上传日志，all 为 true 时上传全部日志。
 */
public class UploadLogEntity {
    private boolean all;

    public UploadLogEntity(boolean all) {
        this.all = all;
    }

    public boolean isAll() {
        return all;
    }
}
