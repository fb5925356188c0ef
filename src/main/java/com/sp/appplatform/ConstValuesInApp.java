package com.sp.appplatform;

import com.sp.baselibrary.AppParamsOperator;

import java.io.File;

/**
 * 公共常量
 */

public interface ConstValuesInApp {

    /**
     * 第一次点击返回键到第二次的有效时间(毫秒)
     */
    int EXIT_TIME = 2000;

    /**
     * 正能量图片
     */
    String POSITIVE_IMG_PATH = AppParamsOperator.CACHE_PATH
            + File.separator + "sp_sys_positive.png";

    /**
     * 正能量(分享时无水印)
     */
    String POSITIVE_IMG_4SHARE_PATH =
            AppParamsOperator.CACHE_PATH + File.separator + "sp_sys_positive_4share.png";

    /**
     * 讨论组中添加成员
     */
    String ACTION_ADDMEMBER = "addMember";

    /**
     * 讨论组中移除成员
     */
    String ACTION_REMOVEMEMBER = "removeMember";

    /**
     * 退出讨论组
     */
    String ACTION_REMOVECONVERSATION = "removeConversation";

    /**
     * 修改讨论组名称
     */
    String ACTION_UPDATEDISCUSSIONNAME = "updateDiscussionName";

    /**
     * 未读消息最大显示数目
     */
    int UNREAD_MAX_SHOW_NUM = 4;
}
