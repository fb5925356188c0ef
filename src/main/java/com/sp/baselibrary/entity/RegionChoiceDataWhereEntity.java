/*
 * Plain holder for tree level bounds, a tree condition code, a save code and a where text, with
 * package-private fields and no validation.
 */
package com.sp.baselibrary.entity;

public class RegionChoiceDataWhereEntity {
    /**
     * The boxed Integer fields start as null and may stay null, while treeWhere is a primitive int
     * that starts at 0.
     */
    Integer treeBLevel;
    Integer treeELevel;
    int treeWhere;
    Integer saveCode;
    String where;

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public Integer getSaveCode() {
        return saveCode;
    }

    public void setSaveCode(Integer saveCode) {
        this.saveCode = saveCode;
    }

    public Integer getTreeBLevel() {
        return treeBLevel;
    }

    public void setTreeBLevel(Integer treeBLevel) {
        this.treeBLevel = treeBLevel;
    }

    public Integer getTreeELevel() {
        return treeELevel;
    }

    public void setTreeELevel(Integer treeELevel) {
        this.treeELevel = treeELevel;
    }

    public int getTreeWhere() {
        return treeWhere;
    }

    public void setTreeWhere(int treeWhere) {
        this.treeWhere = treeWhere;
    }
}
