package com.bellelin.basdk.interfaces;

import com.bellelin.basdk.cmd.response.BAResponseAORF;
import com.bellelin.basdk.cmd.response.BAResponseAUR;
import com.bellelin.basdk.cmd.response.BAResponseCGR;
import com.bellelin.basdk.cmd.response.BAResponseDF;
import com.bellelin.basdk.cmd.response.BAResponseDLG;
import com.bellelin.basdk.cmd.response.BAResponseGUL;
import com.bellelin.basdk.cmd.response.BAResponseIF;
import com.bellelin.basdk.cmd.response.BAResponseMVU;
import com.bellelin.basdk.cmd.response.BAResponseNF_NEG;
import com.bellelin.basdk.cmd.response.BAResponseNF_NIVR;
import com.bellelin.basdk.cmd.response.BAResponseNF_NIVU;
import com.bellelin.basdk.cmd.response.BAResponseNF_NREM;
import com.bellelin.basdk.cmd.response.BAResponseNF_PIVR;
import com.bellelin.basdk.cmd.response.BAResponseNF_PIVU;
import com.bellelin.basdk.cmd.response.BAResponseNF_REG;
import com.bellelin.basdk.cmd.response.BAResponseNF_REM;
import com.bellelin.basdk.cmd.response.BAResponseNF_RIG;
import com.bellelin.basdk.cmd.response.BAResponseRMU;
import com.bellelin.basdk.cmd.response.BAResponseRNG;

/**
 * 好友响应监听器
 */
public interface BIFriend {
    /**
     * 获取好友
     */
    void onGetAllFriends(BAResponseGUL gul);

    /**
     * NTE_EXT邀请回复命令
     */
    void onAllowOrRefuseInvite(BAResponseAORF response);

    /**
     * NTE_EXT被邀请方收到NEG通知命令
     */
    void onNTFFriendGrouping(BAResponseNF_NEG response);

    /**
     * NTE_EXT邀请回复通知命令
     */
    void onInviteFriendPIVR(BAResponseNF_PIVR response);

    /**
     * NTE_EXT接收到NIV头像信息命令
     */
    void onInviteFriendNIVR(BAResponseNF_NIVR response);

    /**
     * NTE_EXT邀请通过通知NREM命令
     */
    void onInViteFriendNREM(BAResponseNF_NREM response);

    /**
     * NTF_NIV:接收到添加方获取到通过的信息
     */
    void onInviteFriendNotice(BAResponseNF_NIVU response);

    /**
     * NTF_PIVU:接收到添加方获取到等待通过的信息
     */
    void onInviteFriendMDNotice(BAResponseNF_PIVU response);

    /***NTF_REM命令**/

    void onInviteFriendREM(BAResponseNF_REM rem);

    /**
     * 接收到分享的好友
     */
    void onInviteFriend(BAResponseIF response);

    /**
     * 接收到被邀请方通知的命令
     */
    void onAddFriendToGrouping(BAResponseAUR response);


    /**
     * 移动好友到分组当中MVU命令
     */
    void onMoveFriendToOtherGrouping(BAResponseMVU response);

    /**
     * 解除邦定命令
     */
    void onDeleteFriendFromGrouping(BAResponseRMU response);

    /**
     * 创建朋友分组命令
     */
    void onCreateFriendGrouping(BAResponseCGR response);

    /**
     * 重命名朋友分组命令
     */
    void onRenameFriendGrouping(BAResponseRNG response);

    /**
     * 删除朋友分组命令
     */
    void onDeleteFriendGrouping(BAResponseDLG response);

    /**
     * 删除朋友命令(DF)
     */
    void onDeleteFriend(BAResponseDF response);

    /**
     * 重命名分组的响应
     */
    void onNTFRenameFriendGrouping(BAResponseNF_REG response);

    /**
     * 删除朋友分组响应
     */
    void onDeleteFriendGroupingRIG(BAResponseNF_RIG response);


}
