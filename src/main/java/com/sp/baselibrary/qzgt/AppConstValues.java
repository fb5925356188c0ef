/*
 * Shared string constants for the project screens: table names, the separator placed after each
 * search condition part, and action keywords.
 */
package com.sp.baselibrary.qzgt;

import com.sp.baselibrary.ConstValues;

public interface AppConstValues  extends ConstValues {

    String TABLE_NAME_PROJECT_INFO = "P_PIM_Project_Info";


    String TABLE_NAME_FAVOURITE_PROJECT = "关注项目";

    /**
     * 项目查询条件之间的分隔符号
     */
    String SPERATOR_QUERY = "#$#";

    String ACT_ADD = "add";

    String ACT_DELETE = "delete";

    String ACT_MOVE = "move";

}
