/*
 * Callback contract for organization structure replies. Each method receives one parsed response
 * object: an organization looked up by id, its child members, user details, the whole structure in
 * two forms, changes to it, all organization users and the app list.
 */
package com.bellelin.basdk.interfaces;

import com.bellelin.basdk.cmd.response.BAResponseGOI;
import com.bellelin.basdk.cmd.response.BAResponseGOM;
import com.bellelin.basdk.cmd.response.BAResponseGUI;
import com.bellelin.basdk.cmd.response.BAResponseGetApp;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GAO;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GAO_BEAN;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GAO_OP_BEAN;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GOUI;

/**
 * 组织结构操作所需响应监听器
 */
public interface BIOrganization {
    /**
     * 通过OUID获取指定组织
     */
    void onGetOrgByID(BAResponseGOI response);

    /**
     * 获取发获取指定组织下的子成员(组织IM)
     */
    void onGetChildren(BAResponseGOM response);

    /**
     * 获取指定成员信息
     */
    void onFetchUserInfos(final BAResponseGUI response);

    /**
     * 获取整个组织结构
     */
    void onGetEntireOrg(BAResponseNTE_GAO rgo);

    /**
     * 获取整个组织结构
     */
    void onGetWebEntireOrg(BAResponseNTE_GAO_BEAN rgo);

    /**
     * 获取整个组织结构的更改
     */
    void onGetWebEntireOrgOP(BAResponseNTE_GAO_OP_BEAN rgo);

    /**
     * Receives every user of the organization in one response.
     */
    void onGetAllOrgUsers(BAResponseNTE_GOUI response);

    void onGetAppList(BAResponseGetApp response);
}
