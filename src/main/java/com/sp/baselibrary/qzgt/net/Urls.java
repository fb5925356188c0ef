/*
 * Adds endpoint keys for the report, favourite-project and procedure requests to the base Urls
 * constants; each value matches its request method's name.
 */
package com.sp.baselibrary.qzgt.net;

public interface Urls extends com.sp.baselibrary.net.Urls {

    String PROJECTHOMEREPORT="projectHomeReport";//根据查询条件查询对应的资产数据列表
    String GETPROJECTSINGLEREPORT="getprojectSingleReport";//获取单个项目的报表数据
    String FAVOURITEPROJECT="favouriteProject";//更新关注项目的列表和顺序
    String GETPROCEDUREDATAV2="getProcedureDataV2";//获取手续办理列表
}
