/*
 * Serializable wrapper around a list of SmreRelationShowData. Serializing it succeeds only if the
 * list's elements are Serializable as well.
 */
package com.sp.baselibrary.entity;

import java.io.Serializable;
import java.util.List;

public class SmreSaveRelationShowDataList implements Serializable {
    List<SmreRelationShowData> data;

    public List<SmreRelationShowData> getData() {
        return data;
    }

    public void setData(List<SmreRelationShowData> data) {
        this.data = data;
    }
}
