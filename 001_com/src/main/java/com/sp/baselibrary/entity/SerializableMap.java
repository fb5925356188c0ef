package com.sp.baselibrary.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 可放进 Bundle/Parcel 的 HashMap 包装
 */
public class SerializableMap implements Serializable {
    private HashMap<String, Object> map;

    public HashMap<String, Object> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }
}
