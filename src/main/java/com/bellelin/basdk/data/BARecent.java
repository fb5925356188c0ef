/*
 * Holds one row of the recent-conversation list: which conversation it is (id plus type), how it
 * sorts (date, topDate, name), and its draft state. Real conversations use their own id, while the
 * negative string ids name fixed built-in entries such as mass messages or the notice list. Each
 * member is a plain field, and the Parcel constructor reads the eight values in the order
 * writeToParcel writes them.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 最近会话表
 */
public class BARecent implements Parcelable {

    /**
     * Values for type, from 1 to 10. The no-arg constructor leaves type at 0, which matches none
     * of them until setType is called.
     */
    public static final int TYPE_PERSON_CHAT = 1;
    public static final int TYPE_GROUP_CHAT = 2;
    public static final int TYPE_DISCUSS_CHAT = 3;
    public static final int TYPE_NOTICE = 4;
    public static final int TYPE_MULTI_SENT = 5;
    public static final int TYPE_AV_MEETING = 6;
    public static final int TYPE_SELF_DEVICE = 7;
    public static final int TYPE_LIVE_MEETING = 8;
    public static final int TYPE_INVITE = 9;
    public static final int TYPE_OFFICIAL = 10;

    /** 群发消息会话id */
    public static final String ID_FOR_MASS_MSG_RECENT = "-1";

    /** 邮件服务会话id */
    public static final String ID_FOR_NOTICE_RECENT = "-2";

    /** 音视频会议会话id */
    public static final String ID_FOR_AV_MEETING_RECENT = "-3";

    /** 直播会议会话id */
    public static final String ID_FOR_LIVE_MEETING_RECENT = "-4";

    /** 邀请好友会话ID */
    public static final String ID_FOR_INVITE = "-5";

    /** 投票会话ID */
    public static final String ID_FOR_VOTE_RECENT = "-6";

    /**
     * Rebuilds a BARecent from a Parcel through the protected constructor.
     */
    public static final Creator<BARecent> CREATOR = new Creator<BARecent>() {
        @Override
        public BARecent createFromParcel(Parcel in) {
            return new BARecent(in);
        }

        @Override
        public BARecent[] newArray(int size) {
            return new BARecent[size];
        }
    };

    /**
     * 数据关联ID，如："userA"、"groupB"
     */
    private String id;
    /** 会话类型 */
    private int type;
    /** 排序日期 */
    private long date;
    /** 会话置顶日期 */
    private long topDate;
    /**
     * 数据名称关联，排序使用
     * eg:
     * 个人 ： 正常显示成员姓名
     * 群组： 显示群组名称或含有成员的姓名（排序使用）
     * 通知及群发：以通知标题或群发标题排序（包含逗号分隔）
     * 音视频会议：以会议标题排序
     */
    private String name;
    /** 是否存在草稿  0:不存在 1:存在*/
    private int hasDraft;
    /** 草稿内容编辑时间 */
    private long draftEditDate;
    /** 草稿内容  存在hasDraft为1时才有值*/
    private String draftContent;


    public String getDraftContent() {
        return draftContent;
    }

    public void setDraftContent(String draftContent) {
        this.draftContent = draftContent;
    }

    public int getHasDraft() {
        return hasDraft;
    }

    /**
     * hasDraft and draftContent are set separately; nothing here clears draftContent when hasDraft
     * is set to 0.
     */
    public void setHasDraft(int hasDraft) {
        this.hasDraft = hasDraft;
    }

    public long getDraftEditDate() {
        return draftEditDate;
    }

    public void setDraftEditDate(long draftEditDate) {
        this.draftEditDate = draftEditDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTopDate() {
        return topDate;
    }

    public void setTopDate(long topDate) {
        this.topDate = topDate;
    }

    public BARecent() {
    }

    /**
     * type is written before id, the reverse of the field declaration order. The constructor
     * follows this write order, so any reordering must be made in both places, or an int would be
     * read from the slot where a string was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeLong(date);
        dest.writeLong(topDate);
        dest.writeString(name);
        dest.writeInt(hasDraft);
        dest.writeLong(draftEditDate);
        dest.writeString(draftContent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads int, string, two longs, string, int, long, string, the same sequence writeToParcel
     * produces.
     */
    protected BARecent(Parcel in) {
        type = in.readInt();
        id = in.readString();
        date = in.readLong();
        topDate = in.readLong();
        name = in.readString();
        hasDraft = in.readInt();
        draftEditDate = in.readLong();
        draftContent = in.readString();
    }
}
