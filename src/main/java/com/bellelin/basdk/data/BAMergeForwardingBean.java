/*
 * Carries a titled bundle of forwarded messages: a title plus a list of DataBean entries, each
 * holding the sender, content, type, send time and attachments. Both classes are Parcelable. Each
 * has a public readFromParcel that refills an existing instance and a protected constructor used
 * by CREATOR, and both read in the same order as their writeToParcel. getSendDate can shorten a
 * 16-digit send time by a factor of 1000 when asked for seconds.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BAMergeForwardingBean implements Parcelable {

    private String title;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first and the title second. Both readFromParcel and the constructor read
        // them back in that order.
        dest.writeList(this.data);
        dest.writeString(this.title);
    }

    public BAMergeForwardingBean() {
    }

    /**
     * Replaces data with a new list rather than appending. Entries are loaded with DataBean's
     * class loader so the parcel can recreate them.
     */
    public void readFromParcel(Parcel source) {
        this.data = new ArrayList<DataBean>();
        source.readList(this.data, DataBean.class.getClassLoader());
        this.title = source.readString();
    }

    protected BAMergeForwardingBean(Parcel in) {
        this.data = new ArrayList<DataBean>();
        in.readList(this.data, DataBean.class.getClassLoader());
        this.title = in.readString();
    }

    public static final Creator<BAMergeForwardingBean> CREATOR = new Creator<BAMergeForwardingBean>() {
        @Override
        public BAMergeForwardingBean createFromParcel(Parcel source) {
            return new BAMergeForwardingBean(source);
        }

        @Override
        public BAMergeForwardingBean[] newArray(int size) {
            return new BAMergeForwardingBean[size];
        }
    };

    /**
     * One message inside the bundle. attach holds a single attachment and attachList holds
     * several, and each is parceled separately.
     */
    public static class DataBean implements Parcelable {

        private BAAttach attach;
        private List<BAAttach> attachList;
        private String content;
        private String msgID;
        private int msgType;
        private Long sendDate;
        private String sendName;
        private String sendUserID;

        public List<BAAttach> getAttachList() {
            return attachList;
        }

        public void setAttachList(List<BAAttach> attachList) {
            this.attachList = attachList;
        }

        public BAAttach getAttach() {
            return attach;
        }

        public void setAttach(BAAttach attach) {
            this.attach = attach;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMsgID() {
            return msgID;
        }

        public void setMsgID(String msgID) {
            this.msgID = msgID;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        /**
         * With second set, a 16-digit value is divided by 1000. For example 1234567890123456
         * becomes 1234567890123. Values of any other length, and all calls with second false,
         * return the stored value unchanged.
         */
        public Long getSendDate(boolean second) {
            // A null sendDate throws here when second is true. With second false, null is returned
            // as is.
            if (second && sendDate.toString().length() == 16) {
                return sendDate / 1000;
            }
            return sendDate;
        }

        public void setSendDate(Long sendDate) {
            this.sendDate = sendDate;
        }

        public String getSendName() {
            return sendName;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
        }

        public String getSendUserID() {
            return sendUserID;
        }

        public void setSendUserID(String sendUserID) {
            this.sendUserID = sendUserID;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null attach and a null attachList both survive the round trip as null, because
            // readParcelable and createTypedArrayList read back the markers these writes leave.
            dest.writeParcelable(this.attach, flags);
            dest.writeTypedList(this.attachList);
            dest.writeString(this.content);
            dest.writeString(this.msgID);
            dest.writeInt(this.msgType);
            // writeValue is used for the boxed Long so that a null send date is kept, which
            // writeLong could not do.
            dest.writeValue(this.sendDate);
            dest.writeString(this.sendName);
            dest.writeString(this.sendUserID);
        }

        public DataBean() {
        }

        /**
         * Refills this instance in the same order as writeToParcel and the constructor, so the
         * three must change together.
         */
        public void readFromParcel(Parcel source) {
            this.attach = source.readParcelable(BAAttach.class.getClassLoader());
            this.attachList = source.createTypedArrayList(BAAttach.CREATOR);
            this.content = source.readString();
            this.msgID = source.readString();
            this.msgType = source.readInt();
            this.sendDate = (Long) source.readValue(Long.class.getClassLoader());
            this.sendName = source.readString();
            this.sendUserID = source.readString();
        }

        protected DataBean(Parcel in) {
            this.attach = in.readParcelable(BAAttach.class.getClassLoader());
            this.attachList = in.createTypedArrayList(BAAttach.CREATOR);
            this.content = in.readString();
            this.msgID = in.readString();
            this.msgType = in.readInt();
            this.sendDate = (Long) in.readValue(Long.class.getClassLoader());
            this.sendName = in.readString();
            this.sendUserID = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
