/*
 * Immutable message whose only payload is the table name fixed at construction; a null name is
 * accepted and kept.
 */
package com.sp.baselibrary.qzgt.message;

/**
 * EventBus 消息：某张表的数据已改变，显示它的列表需要刷新
 */
public class RefreshDataMessageEvent {
    private final String table;

    public RefreshDataMessageEvent(String table) {
        this.table = table;
    }

    public String getTable() {
        return table;
    }
}
