/*
 * Plain data holder for a version update notice: version name, description text, download address
 * and a force-update flag, each a string with a getter and setter.
 */
package com.sp.baselibrary.entity;

/**
 * 版本更新信息
 */
public class UpdateInfoEntity {
    private String versionName;
    private String description;
    private String url;
    /**
     * Kept as a string, not a boolean, so whoever reads it compares the text itself.
     */
    private String forceUpdate;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
