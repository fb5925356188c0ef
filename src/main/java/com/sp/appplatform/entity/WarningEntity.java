/*
 * Holds one reminder entry as a name, a type, an actionId and a count. The three strings stay null
 * until set, while count is an int that starts at 0, so an entry never given a count reads as zero
 * rather than as missing.
 */
package com.sp.appplatform.entity;

/**
 * 员工关怀提醒
 */
public class WarningEntity {
    private String name;
    private String type;
    private String actionId;
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
