/*
 * Holds one filter condition as three package-private strings: a field value, an operator and a
 * relation field, each with a getter and a setter. Nothing here checks the operator or the field
 * names, so they are passed along exactly as they were set.
 */
package com.sp.baselibrary.entity;

/**
 * 筛选接口实体
 */

public class TableDataWhereEntity {
    String valueAtField;
    String operator;
    String relationField;

    public String getValueAtField() {
        return valueAtField;
    }

    public void setValueAtField(String valueAtField) {
        this.valueAtField = valueAtField;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getRelationField() {
        return relationField;
    }

    public void setRelationField(String relationField) {
        this.relationField = relationField;
    }
}
