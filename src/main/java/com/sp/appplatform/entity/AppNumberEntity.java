/*
 * Holds one map of counts whose values are typed as Object, so readers must convert each value
 * themselves.
 */
package com.sp.appplatform.entity;

import java.util.Map;

/**
 * 各应用的待办数量，键为应用名称
 */
public class AppNumberEntity {
    private Map<String, Object> app;

    public Map<String, Object> getApp() {
        return app;
    }

    public void setApp(Map<String, Object> app) {
        this.app = app;
    }
}
