/*
 * Holds one text field, field2, which SelectUserAdapter shows as the row label.
 */
package com.sp.appplatform.entity;

public class KhEntity {
    private String field2;

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }
}
