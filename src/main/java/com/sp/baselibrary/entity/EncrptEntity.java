/*
 * Holds an encryption version String with a plain getter and setter; it stays null until set.
 */
package com.sp.baselibrary.entity;

/**
 * 接口中加密的实体
 */

public class EncrptEntity {
    /**
     * 加密版本
     */
    String encVersion ;

    public void setEncVersion(String encVersion) {
        this.encVersion = encVersion;
    }

    public String getEncVersion() {
        return encVersion;
    }
}
