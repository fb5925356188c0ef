/*
 * An item of a flow message list that can be shown in a multi-type adapter and passed between
 * components through Parcels. It holds message identifiers, titles, sender, receiver and time as
 * strings, together with a nested Request describing the page query. writeToParcel and the Parcel
 * constructor list their fields in the same order. isSelect appears in neither of them, so a
 * parcel round trip resets it to false. Request follows the same pattern and adds setters that
 * return the Request itself so calls can be chained.
 */
package com.sp.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 代办列表的数据实体类
 */
public class SmreFlowListEntity implements MultiItemEntity, Parcelable {
    public static final String TYPE_HIGH = "high";
    public static final String TYPE_LOW = "low";

    /**
     * These ten strings are parceled in the order they are declared here, followed by
     * isRandomFlow.
     */
    private String msgid, tableid, recordid, flowid, msgtitleshort, msgtitle, msgreceiver, msgsender, msgtime, flowName;
    private boolean isRandomFlow;
    private String priority, type, flowClass;
    private Request request;
    private String stickyHeadName;
    /**
     * Selection state for the list UI. It is not parceled, so a copy rebuilt from a Parcel starts
     * unselected.
     */
    private boolean isSelect = false;
    /**
     * getItemType returns this value. Until setItemType is called it is 0, so every item shares
     * view type 0.
     */
    private int itemType = 0;

    public SmreFlowListEntity() {

    }

    /**
     * Each read must match the write at the same position in writeToParcel. Adding a field in only
     * one of the two methods shifts every later value.
     */
    protected SmreFlowListEntity(Parcel in) {
        msgid = in.readString();
        tableid = in.readString();
        recordid = in.readString();
        flowid = in.readString();
        msgtitleshort = in.readString();
        msgtitle = in.readString();
        msgreceiver = in.readString();
        msgsender = in.readString();
        msgtime = in.readString();
        flowName = in.readString();
        // The boolean travels as a byte; any non-zero byte reads back as true.
        isRandomFlow = in.readByte() != 0;
        priority = in.readString();
        type = in.readString();
        flowClass = in.readString();
        // Uses Request's class loader so the nested type can be resolved. A request written as
        // null reads back as null.
        request = in.readParcelable(Request.class.getClassLoader());
        stickyHeadName = in.readString();
        itemType = in.readInt();
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public String getFlowid() {
        return flowid;
    }

    public void setFlowid(String flowid) {
        this.flowid = flowid;
    }

    public String getMsgtitleshort() {
        return msgtitleshort;
    }

    public void setMsgtitleshort(String msgtitleshort) {
        this.msgtitleshort = msgtitleshort;
    }

    public String getMsgtitle() {
        return msgtitle;
    }

    public void setMsgtitle(String msgtitle) {
        this.msgtitle = msgtitle;
    }

    public String getMsgreceiver() {
        return msgreceiver;
    }

    public void setMsgreceiver(String msgreceiver) {
        this.msgreceiver = msgreceiver;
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

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public boolean isRandomFlow() {
        return isRandomFlow;
    }

    public void setRandomFlow(boolean randomFlow) {
        isRandomFlow = randomFlow;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFlowClass() {
        return flowClass;
    }

    public void setFlowClass(String flowClass) {
        this.flowClass = flowClass;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getStickyHeadName() {
        return stickyHeadName;
    }

    public void setStickyHeadName(String stickyHeadName) {
        this.stickyHeadName = stickyHeadName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Query parameters for fetching one page of the list. Instances are parceled on their own and
     * as part of the enclosing item.
     */
    public static class Request implements Parcelable {
        private int page;
        private String type;
        /**
         * The search and filter strings default to "" so an unset filter is sent as empty rather
         * than null. fid and type have no default and start as null.
         */
        private String s_search = "";
        private String condition = "";
        private String msgSender = "";
        private String opStartTime = "";
        private String opEndTime = "";// 时间

        /**
         * Parameter key constants whose values match the names of the corresponding fields. No
         * code in this class reads them.
         */
        public static final String PARAM_FID = "fid";
        public static final String PARAM_PAGE = "page";
        public static final String PARAM_TYPE = "type";
        public static final String PARAM_S_SEARCH = "s_search";
        public static final String PARAM_CONDITION = "condition";
        public static final String PARAM_MSGSENDER = "msgSender";
        public static final String PARAM_START_TIME = "opStartTime";
        public static final String PARAM_END_TIME = "opEndTime";

        public Request() {

        }

        /**
         * Leaves fid null and keeps the "" defaults for the filter strings.
         */
        public Request(String type, int page) {
            this.type = type;
            this.page = page;
        }

        /**
         * Passing a null condition replaces the "" default with null.
         */
        public Request(String fid, String condition, String type, int page) {
            this(type, page);
            this.fid = fid;
            this.condition = condition;
        }

        /**
         * fid is read first even though it is declared later in the class. Only the order in
         * writeToParcel matters for the Parcel, not the order of declarations.
         */
        protected Request(Parcel in) {
            fid = in.readString();
            page = in.readInt();
            type = in.readString();
            s_search = in.readString();
            condition = in.readString();
            msgSender = in.readString();
            opStartTime = in.readString();
            opEndTime = in.readString();
        }

        public static final Creator<Request> CREATOR = new Creator<Request>() {
            @Override
            public Request createFromParcel(Parcel in) {
                return new Request(in);
            }

            @Override
            public Request[] newArray(int size) {
                return new Request[size];
            }
        };

        /**
         * Declared after CREATOR, but its position has no effect. It is still an ordinary instance
         * field.
         */
        private String fid;

        public String getFid() {
            return fid;
        }

        /**
         * Each setter returns this so calls can be chained, e.g. new Request("t",
         * 1).setFid("f").setS_search("x").
         */
        public Request setFid(String fid) {
            this.fid = fid;
            return this;
        }

        public int getPage() {
            return page;
        }

        public Request setPage(int page) {
            this.page = page;
            return this;
        }

        public String getType() {
            return type;
        }

        public Request setType(String type) {
            this.type = type;
            return this;
        }

        public String getS_search() {
            return s_search;
        }

        public Request setS_search(String s_search) {
            this.s_search = s_search;
            return this;
        }

        public String getCondition() {
            return condition;
        }

        public Request setCondition(String condition) {
            this.condition = condition;
            return this;
        }

        public String getMsgSender() {
            return msgSender;
        }

        public Request setMsgSender(String msgSender) {
            this.msgSender = msgSender;
            return this;
        }

        public String getOpStartTime() {
            return opStartTime;
        }

        public Request setOpStartTime(String opStartTime) {
            this.opStartTime = opStartTime;
            return this;
        }

        /**
         * getOpEndtime and setOpEndtime read and write the opEndTime field.
         */
        public String getOpEndtime() {
            return opEndTime;
        }

        public Request setOpEndtime(String opEndtime) {
            this.opEndTime = opEndtime;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the same order the Parcel constructor reads: fid, page, type, then the
            // five filter strings.
            dest.writeString(fid);
            dest.writeInt(page);
            dest.writeString(type);
            dest.writeString(s_search);
            dest.writeString(condition);
            dest.writeString(msgSender);
            dest.writeString(opStartTime);
            dest.writeString(opEndTime);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgid);
        dest.writeString(tableid);
        dest.writeString(recordid);
        dest.writeString(flowid);
        dest.writeString(msgtitleshort);
        dest.writeString(msgtitle);
        dest.writeString(msgreceiver);
        dest.writeString(msgsender);
        dest.writeString(msgtime);
        dest.writeString(flowName);
        // Stored as 1 or 0, matching the non-zero check in the Parcel constructor.
        dest.writeByte((byte) (isRandomFlow ? 1 : 0));
        dest.writeString(priority);
        dest.writeString(type);
        dest.writeString(flowClass);
        // writeParcelable records the class name along with the contents, which lets
        // readParcelable rebuild the Request or return null.
        dest.writeParcelable(request, flags);
        dest.writeString(stickyHeadName);
        dest.writeInt(itemType);
    }

    public static final Creator<SmreFlowListEntity> CREATOR = new Creator<SmreFlowListEntity>() {
        @Override
        public SmreFlowListEntity createFromParcel(Parcel source) {
            return new SmreFlowListEntity(source);
        }

        @Override
        public SmreFlowListEntity[] newArray(int size) {
            return new SmreFlowListEntity[size];
        }
    };
}
