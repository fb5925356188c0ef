/*
 * Copies mute-operation details from a GMUTE response into string fields without conversion. The
 * mute type and the group-wide mute flag stay as raw "0"/"1" strings, and muteIds keeps its |
 * separators for the caller to split.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseGMUTE extends ABSResponse{

  private String muteIds; // 禁言/免禁言操作对象userId，多个用户id以|隔开
  private String muteType;// 操作类型，0-表示取消禁言，1-表示添加的是禁言的人
  private String groupID; // 群组Id
  private String isGroupMute;// 是否全体禁言 0:取消全员禁言/1:全员禁言
  private String groupMuteId; //禁言者成员id


  public String getGroupMuteId() {
    return groupMuteId;
  }

  public void setGroupMuteId(String groupMuteId) {
    this.groupMuteId = groupMuteId;
  }

  public String getIsGroupMute() {
    return isGroupMute;
  }

  public void setIsGroupMute(String isGroupMute) {
    this.isGroupMute = isGroupMute;
  }

  public String getMuteIds() {
    return muteIds;
  }

  public void setMuteIds(String muteIds) {
    this.muteIds = muteIds;
  }

  public String getMuteType() {
    return muteType;
  }

  public void setMuteType(String muteType) {
    this.muteType = muteType;
  }

  public String getGroupID() {
    return groupID;
  }

  public void setGroupID(String groupID) {
    this.groupID = groupID;
  }

  public BAResponseGMUTE(BAResponse response) {
    super(response);
  }

  @Override
  protected void transResponse(BAResponse response) {
    if (!isCorrect()) {
      return;
    }
    muteIds = response.getProp("muteids");
    muteType = response.getProp("mutetype");
    // The group ID comes from the second parameter, index 1, not the first as in most sibling
    // responses; all other values are named properties.
    groupID = response.getParam(1);
    isGroupMute = response.getProp("isgroupmute");
    groupMuteId = response.getProp("groupmuteid");

  }
}
