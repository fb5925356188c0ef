/*
 * Wraps a list of ImreplyMessage entries. The list stays null until setList is called.
 */
package com.sp.baselibrary.iucp.entity;

import java.util.List;

public class ImreplyMessageData {

    private List<ImreplyMessage> list;

    public List<ImreplyMessage> getList() {
        return list;
    }

    public void setList(List<ImreplyMessage> list) {
        this.list = list;
    }


}
