/*
 * Wraps a list of TicketRecognitionFile items in one object; the constructor and setList store the
 * given list reference directly.
 */
package com.sp.baselibrary.entity;

import java.util.List;

/**
 * 添加识别发票的文件列表
 */

public class AddTicketRecognitionFileList {

    List<TicketRecognitionFile> list ;
    public AddTicketRecognitionFileList(List<TicketRecognitionFile> list){
        this.list = list;
    }

    public List<TicketRecognitionFile> getList() {
        return list;
    }

    public void setList(List<TicketRecognitionFile> list) {
        this.list = list;
    }
}
