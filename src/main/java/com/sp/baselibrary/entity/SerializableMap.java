/*
 * Wraps a Map so it can go through Java serialization. Serializing it fails unless the map and
 * every value in it are serializable too.
 */
package com.sp.baselibrary.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * 可放进 Bundle/Parcel 的 Map 包装
 */
public class SerializableMap implements Serializable {
    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
