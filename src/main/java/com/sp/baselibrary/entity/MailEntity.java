/*
 * Holds one message record (title, sender, time, status, recipients, body, attached file list and
 * related table and flow identifiers) as a mutable bean with getters and setters, and lets it
 * travel between Android components through a Parcel. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, and CREATOR hands each incoming parcel to that
 * constructor. A nested FileInfo type wraps a string list using the same Parcelable pattern. Only
 * part of the state is parcelled, as the field notes below spell out.
 */
package com.sp.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MailEntity implements Parcelable {
    /**
     * Category label constants exposed to callers; nothing inside this class compares them with
     * subclass or any other field.
     */
    public static final String SUB_CLASS_GWFW="公文发文";
    public static final String SUB_CLASS_GWSW="公文收文";
    public static final String SUB_CLASS_HR_NOTICE="人事公告";
    public static final String SUB_CLASS_NEWS ="新闻";
    public static final String SUB_CLASS_NOTICE="通知公告";
    public static final String SUB_CLASS_TASK="任务";
    public static final String SUB_CLASS_SCHEDULE="日程";
    public static final String SUB_CLASS_LOG="工作日志";

    /**
     * Declared first but written last in the parcel, after flowid; like attach it is stored as one
     * byte, 1 for true and 0 for false.
     */
    private boolean isForward;
    private boolean attach;
    private String msgid;
    private String msgtitle;
    private String msgsender;
    private String msgtime;
    private int msgstatus;
    private String msgclass;
    private String tableid;
    private String rid;
    private String receiver;//收件
    private String chaoSong;//抄送
    private String miSong;
    private String msgsenderenum;
    private String content;
    /**
     * A plain list of file strings parcelled with writeStringList, so a null list comes back null
     * and an empty list comes back empty.
     */
    private List<String> fileinfo;
    private String subclass;
    private String stickyHeadName;
    private int itemType;
    private String msgurl;
    private String flowid;
    /**
     * batchmsg, dataInfo and collectId are never written to or read from a Parcel, so an instance
     * rebuilt through CREATOR holds null in all three.
     */
    private String batchmsg;
    private List<DataInfo> dataInfo;
    /**
     * Boxed, so null stays distinct from 0.
     */
    private Integer collectId;
    public MailEntity() {
    }

    /**
     * Each read must match the type and position of the corresponding write in writeToParcel,
     * because a Parcel carries no field names; adding, removing or reordering a field on one side
     * alone shifts every later value. For example, a true attach is written as byte 1, and 1 != 0
     * reads back as true.
     */
    protected MailEntity(Parcel in) {
        attach = in.readByte() != 0;
        msgid = in.readString();
        msgtitle = in.readString();
        msgsender = in.readString();
        msgtime = in.readString();
        msgstatus = in.readInt();
        msgclass = in.readString();
        tableid = in.readString();
        rid = in.readString();
        receiver = in.readString();
        chaoSong = in.readString();
        miSong = in.readString();
        msgsenderenum = in.readString();
        content = in.readString();
        // createStringArrayList pairs with writeStringList and returns null when a null list was
        // written.
        fileinfo = in.createStringArrayList();
        subclass = in.readString();
        stickyHeadName = in.readString();
        itemType = in.readInt();
        msgurl = in.readString();
        flowid = in.readString();
        isForward = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (attach ? 1 : 0));
        dest.writeString(msgid);
        dest.writeString(msgtitle);
        dest.writeString(msgsender);
        dest.writeString(msgtime);
        dest.writeInt(msgstatus);
        dest.writeString(msgclass);
        dest.writeString(tableid);
        dest.writeString(rid);
        dest.writeString(receiver);
        dest.writeString(chaoSong);
        dest.writeString(miSong);
        dest.writeString(msgsenderenum);
        dest.writeString(content);
        dest.writeStringList(fileinfo);
        dest.writeString(subclass);
        dest.writeString(stickyHeadName);
        dest.writeInt(itemType);
        dest.writeString(msgurl);
        dest.writeString(flowid);
        dest.writeByte((byte) (isForward ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
    /**
     * Static factory that Android looks up to rebuild MailEntity objects and arrays from parcels;
     * createFromParcel only delegates to the Parcel constructor.
     */
    public static final Creator<MailEntity> CREATOR = new Creator<MailEntity>() {
        @Override
        public MailEntity createFromParcel(Parcel in) {
            return new MailEntity(in);
        }

        @Override
        public MailEntity[] newArray(int size) {
            return new MailEntity[size];
        }
    };

    public boolean isAttach() {
        return attach;
    }

    public void setAttach(boolean attach) {
        this.attach = attach;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getMsgtitle() {
        return msgtitle;
    }

    public void setMsgtitle(String msgtitle) {
        this.msgtitle = msgtitle;
    }

    public String getMsgsender() {
        return msgsender;
    }

    public void setMsgsender(String msgsender) {
        this.msgsender = msgsender;
    }

    public String getMsgtime() {
        return msgtime;
    }

    public void setMsgtime(String msgtime) {
        this.msgtime = msgtime;
    }

    public int getMsgstatus() {
        return msgstatus;
    }

    public void setMsgstatus(int msgstatus) {
        this.msgstatus = msgstatus;
    }

    public String getMsgclass() {
        return msgclass;
    }

    public void setMsgclass(String msgclass) {
        this.msgclass = msgclass;
    }

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getChaoSong() {
        return chaoSong;
    }

    public void setChaoSong(String chaoSong) {
        this.chaoSong = chaoSong;
    }

    public String getMiSong() {
        return miSong;
    }

    public void setMiSong(String miSong) {
        this.miSong = miSong;
    }

    public String getMsgsenderenum() {
        return msgsenderenum;
    }

    public void setMsgsenderenum(String msgsenderenum) {
        this.msgsenderenum = msgsenderenum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getFileinfo() {
        return fileinfo;
    }

    public void setFileinfo(List<String> fileinfo) {
        this.fileinfo = fileinfo;
    }

    public String getSubclass() {
        return subclass;
    }

    public void setSubclass(String subclass) {
        this.subclass = subclass;
    }

    public String getStickyHeadName() {
        return stickyHeadName;
    }

    public void setStickyHeadName(String stickyHeadName) {
        this.stickyHeadName = stickyHeadName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getMsgurl() {
        return msgurl;
    }

    public void setMsgurl(String msgurl) {
        this.msgurl = msgurl;
    }

    public String getFlowid() {
        return flowid;
    }

    public void setFlowid(String flowid) {
        this.flowid = flowid;
    }

    public boolean isForward() {
        return isForward;
    }

    public void setForward(boolean forward) {
        isForward = forward;
    }

    public String getBatchmsg() {
        return batchmsg;
    }

    public void setBatchmsg(String batchmsg) {
        this.batchmsg = batchmsg;
    }

    public List<DataInfo> getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(List<DataInfo> dataInfo) {
        this.dataInfo = dataInfo;
    }

    public Integer getCollectId() {
        return collectId;
    }

    public void setCollectId(Integer collectId) {
        this.collectId = collectId;
    }


    /**
     * Wraps a single list of strings and parcels it on its own; it is separate from the fileinfo
     * field, which stores a List<String> directly.
     */
    public static class FileInfo implements Parcelable {
        public FileInfo() {
        }

        protected FileInfo(Parcel in) {
            // Reads back the one list that writeToParcel writes; a null lstFiles stays null.
            lstFiles = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(lstFiles);
        }

        @Override
        public int describeContents() {
            return 0;
        }
        public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
            @Override
            public FileInfo createFromParcel(Parcel in) {
                return new FileInfo(in);
            }

            @Override
            public FileInfo[] newArray(int size) {
                return new FileInfo[size];
            }
        };
        private List<String> lstFiles;

        public List<String> getLstFiles() {
            return lstFiles;
        }

        public void setLstFiles(List<String> lstFiles) {
            this.lstFiles = lstFiles;
        }

    }
}
