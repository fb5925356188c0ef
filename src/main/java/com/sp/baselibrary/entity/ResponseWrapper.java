/*
 * Pairs a source id string with an untyped result. Both are set in the constructor and have no
 * setters, so callers must cast data back themselves.
 */
package com.sp.baselibrary.entity;

/**
 * 把一个请求结果和发出它的记录 id 放在一起，合并请求时用来对应。
 */
public class ResponseWrapper {
    private String source;
    private Object data;

    public ResponseWrapper(String source, Object data) {
        this.source = source;
        this.data = data;
    }

    public String getSource() {
        return source;
    }

    public Object getData() {
        return data;
    }
}
