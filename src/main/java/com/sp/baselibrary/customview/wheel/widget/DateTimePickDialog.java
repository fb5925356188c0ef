/*
 * Holds only the callback interface that receives the chosen Date.
 */
package com.sp.baselibrary.customview.wheel.widget;

import java.util.Date;

/**
 * 滚轮日期时间选择弹框；调用方只用到其选中回调接口
 */
public class DateTimePickDialog {

    public interface OnDateTimeSelectedListener {
        void onDateTimeSelected(Date date);
    }
}
