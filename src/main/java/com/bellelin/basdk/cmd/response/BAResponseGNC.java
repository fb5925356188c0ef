/*
 * Reads a GNC meeting notice from named properties of the response: the creator, the linked group,
 * the room's ID and name, the invited users, the start flag and the operation type. All of these
 * are kept as strings except roomClose, which is reduced to 0 or 1. Every field stays null or 0
 * when the response is not correct.
 */
package com.bellelin.basdk.cmd.response;

import android.text.TextUtils;

import java.io.Serializable;

public class BAResponseGNC extends ABSResponse implements Serializable{


  private String createID ; // 创建人，当OpType为1时有效
  private String groupID ; // 关联的群组ID
  private String roomID ; // 会议的唯一标识ID
  private String roomName ; // 会议室名称
  private String invitedIDs ; // 邀请用户ID列表，多个用户id使用|进行间隔（多人音视频会议和外部三方接入会议专有）
  private String isFirst ; // 是否开始标志（视频会议）
  private String optype ; // 操作类型，1-启动会议，2-关闭会议
  private int roomClose ; // 房间状态 1：关闭 0：开启

  public String getRoomName() {
    return roomName;
  }

  public void setRoomName(String roomName) {
    this.roomName = roomName;
  }

  public String getOptype() {
    return optype;
  }

  public void setOptype(String optype) {
    this.optype = optype;
  }

  public String getCreateID() {
    return createID;
  }

  public void setCreateID(String createID) {
    this.createID = createID;
  }

  public String getGroupID() {
    return groupID;
  }

  public void setGroupID(String groupID) {
    this.groupID = groupID;
  }

  public String getRoomID() {
    return roomID;
  }

  public void setRoomID(String roomID) {
    this.roomID = roomID;
  }

  public String getInvitedIDs() {
    return invitedIDs;
  }

  public void setInvitedIDs(String invitedIDs) {
    this.invitedIDs = invitedIDs;
  }

  public String getIsFirst() {
    return isFirst;
  }

  public void setIsFirst(String isFirst) {
    this.isFirst = isFirst;
  }

  public int getRoomClose() {
    return roomClose;
  }

  public void setRoomClose(int roomClose) {
    this.roomClose = roomClose;
  }

  public BAResponseGNC(BAResponse response) {
    super(response);
  }

  @Override
  protected void transResponse(BAResponse response) {
    if(!isCorrect()){
      return;
    }

    createID = response.getProp("createID");
    groupID = response.getProp("groupID");
    roomID = response.getProp("roomID");
    roomName = response.getProp("roomName");
    invitedIDs = response.getProp("invitedIDs");
    isFirst = response.getProp("isFirst");
    // optype is stored as text; the 1/2 meaning given in its field comment is not checked here.
    optype = response.getProp("optype");
    // An absent, empty or "0" roomClose gives 0 (open). Any other value gives 1 (closed).
    if(TextUtils.isEmpty(response.getProp("roomClose")) || "0".equals(response.getProp("roomClose"))){
      roomClose = 0;
    }else{
      // So a value such as "2" or "closed" still marks the room closed.
      roomClose = 1;
    }
  }
}
