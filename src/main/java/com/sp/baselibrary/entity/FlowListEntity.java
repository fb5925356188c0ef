/*
 * Represents one entry in a flow message list, and can be passed between Android components as a
 * Parcelable. It also implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library,
 * whose multi-type adapters call getItemType() to pick a row layout, so itemType decides the row
 * kind. The nested Request is a separate Parcelable that holds the paging and filter parameters of
 * a list query and has chainable setters. writeToParcel and the Parcel constructor must list the
 * same fields in the same order, because a Parcel is read back by position, not by name.
 */
package com.sp.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FlowListEntity implements MultiItemEntity, Parcelable {

    public static final String TYPE_HIGH = "high";
    public static final String TYPE_LOW = "low";

    private String msgid;
    private String tableid;
    private String recordid;
    private String flowid;
    private String msgtitleshort;
    private String msgtitle;
    private String msgreceiver;
    private String msgsender;
    private String msgtime;
    private String flowName;
    private boolean isRandomFlow;  //是否是拟办单
    private String priority; //当前状态，高 低
    private String type;
    private String status;
    private String flowClass;   //内部流程判断 old 旧流程 new 新流程
    /**
     * Nested query parameters. It is written with writeParcelable, so a null request comes back as
     * null after the round trip.
     */
    private Request request;
    private String stickyHeadName;

    /**
     * 0 为普通item 1为 可折叠item
     */
    private int itemType = 0;
    /**
     * Starts at 0. It is not written to the parcel, so an instance rebuilt from one always has 0
     * here, whatever the sender held.
     */
    private int collapseclick = 0;
    /**
     * Also not part of the parcel, so it is null after unparceling.
     */
    private String h5url; // h5单的地址

    public FlowListEntity() {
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

    /**
     * The field is named isRandomFlow, but the accessors are isRandomFlow() and setRandomFlow().
     */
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

    /**
     * Query parameters for loading one page of a flow list. The five search and filter strings
     * start as "" so a newly built request holds empty values, while fid and type stay null until
     * set.
     */
    public static class Request implements Parcelable {

        /**
         * Each constant equals the name of one field below, for example PARAM_START_TIME is
         * "opStartTime".
         */
        public static final String PARAM_FID = "fid";
        public static final String PARAM_PAGE = "page";
        public static final String PARAM_TYPE = "type";
        public static final String PARAM_S_SEARCH = "s_search";
        public static final String PARAM_CONDITION = "condition";
        public static final String PARAM_MSGSENDER = "msgSender";
        public static final String PARAM_START_TIME = "opStartTime";
        public static final String PARAM_END_TIME = "opEndTime";

        private String fid;
        private int page;
        private String type;
        private String s_search = "";
        private String condition = "";
        private String msgSender = "";
        private String opStartTime = "";
        private String opEndTime = "";

        public Request() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A string written as
         * null reads back as null, so the "" defaults are not restored on this path.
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

        /**
         * Sets only type and page. fid stays null and the five filter strings stay "".
         */
        public Request(String type, int page) {
            this.type = type;
            this.page = page;
        }

        /**
         * Calls the two-argument constructor first, so type and page are set before fid and
         * condition. Passing a null condition replaces the "" default with null.
         */
        public Request(String fid, String condition, String type, int page) {
            this(type, page);
            this.fid = fid;
            this.condition = condition;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Eight values: seven Strings and page as an int. Adding a field means adding it here
            // and to the Parcel constructor at the same position.
            dest.writeString(fid);
            dest.writeInt(page);
            dest.writeString(type);
            dest.writeString(s_search);
            dest.writeString(condition);
            dest.writeString(msgSender);
            dest.writeString(opStartTime);
            dest.writeString(opEndTime);
        }

        /**
         * Required by the Parcelable contract. createFromParcel passes the parcel to the protected
         * constructor, and newArray only allocates an empty array.
         */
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

        public String getFid() {
            return fid;
        }

        /**
         * Returns this so calls chain. For example, new Request("t", 1).setFid("f").setPage(2)
         * ends with page 2 and fid "f".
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

        public String getOpEndtime() {
            return opEndTime;
        }

        /**
         * Writes the opEndTime field, despite the lower-case t in the method name.
         */
        public Request setOpEndtime(String opEndtime) {
            this.opEndTime = opEndtime;
            return this;
        }
    }

    public String getStickyHeadName() {
        return stickyHeadName;
    }

    public void setStickyHeadName(String stickyHeadName) {
        this.stickyHeadName = stickyHeadName;
    }

    /**
     * The value is returned by getItemType(); the field comment gives 0 as an ordinary row and 1
     * as a collapsible one.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCollapseclick() {
        return collapseclick;
    }

    public void setCollapseclick(int collapseclick) {
        this.collapseclick = collapseclick;
    }

    public String getH5url() {
        return h5url;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    /**
     * The adapter reads this to choose a row layout, so the value must be one it has registered.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 18 values: ten Strings, the flag byte, three Strings, the Request, two Strings and
     * itemType. Any change here must be mirrored in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msgid);
        dest.writeString(this.tableid);
        dest.writeString(this.recordid);
        dest.writeString(this.flowid);
        dest.writeString(this.msgtitleshort);
        dest.writeString(this.msgtitle);
        dest.writeString(this.msgreceiver);
        dest.writeString(this.msgsender);
        dest.writeString(this.msgtime);
        dest.writeString(this.flowName);
        // Stored as a byte, with true written as 1 and false as 0. The constructor turns any
        // non-zero byte back into true.
        dest.writeByte(this.isRandomFlow ? (byte) 1 : (byte) 0);
        dest.writeString(this.priority);
        dest.writeString(this.type);
        dest.writeString(this.flowClass);
        // flags is passed on to Request, whose writeToParcel does not read it.
        dest.writeParcelable(this.request, flags);
        dest.writeString(this.stickyHeadName);
        dest.writeString(this.status);
        dest.writeInt(this.itemType);
    }

    /**
     * Reads the same 18 values in the order writeToParcel wrote them. Fields it does not read keep
     * their initial values.
     */
    protected FlowListEntity(Parcel in) {
        this.msgid = in.readString();
        this.tableid = in.readString();
        this.recordid = in.readString();
        this.flowid = in.readString();
        this.msgtitleshort = in.readString();
        this.msgtitle = in.readString();
        this.msgreceiver = in.readString();
        this.msgsender = in.readString();
        this.msgtime = in.readString();
        this.flowName = in.readString();
        this.isRandomFlow = in.readByte() != 0;
        this.priority = in.readString();
        this.type = in.readString();
        this.flowClass = in.readString();
        // Request's class loader is passed so the parcel can create the nested type.
        this.request = in.readParcelable(Request.class.getClassLoader());
        this.stickyHeadName = in.readString();
        this.status = in.readString();
        this.itemType = in.readInt();
    }

    /**
     * Used by Android to rebuild instances; createFromParcel hands the parcel to the protected
     * constructor.
     */
    public static final Parcelable.Creator<FlowListEntity> CREATOR = new Parcelable.Creator<FlowListEntity>() {
        @Override
        public FlowListEntity createFromParcel(Parcel source) {
            return new FlowListEntity(source);
        }

        @Override
        public FlowListEntity[] newArray(int size) {
            return new FlowListEntity[size];
        }
    };
}
