/*
 * Holds an organization id and name plus a selection flag; the flag starts false, and this class
 * does not keep other entries from being selected at the same time.
 */
package com.sp.baselibrary.entity;

/**
 * 组织，selected 标记当前选中的组织。
 */
public class OrgEntity {
    private String orgId;
    private String orgName;
    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public boolean isSelected() {
        return selected;
    }
}
