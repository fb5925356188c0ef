/*
 * Serializable bean holding a name, an int tid, show and save field names, and a main tid and main
 * field, all plain values exposed through getters and setters with no validation.
 */
package com.sp.baselibrary.entity;

import java.io.Serializable;

public class RefUploadFileTablesEntity implements Serializable {
    private String name;
    /**
     * tid is an int that defaults to 0, while mainTid is a String, so comparing the two requires
     * converting one side.
     */
    private int tid;
    private String showfield;
    private String savefield;
    private String mainTid;
    private String mainField;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getShowfield() {
        return showfield;
    }

    public void setShowfield(String showfield) {
        this.showfield = showfield;
    }

    public String getSavefield() {
        return savefield;
    }

    public void setSavefield(String savefield) {
        this.savefield = savefield;
    }

    public String getMainTid() {
        return mainTid;
    }

    public void setMainTid(String mainTid) {
        this.mainTid = mainTid;
    }

    public String getMainField() {
        return mainField;
    }

    public void setMainField(String mainField) {
        this.mainField = mainField;
    }
}
