/*
 * Groups calendar data in two lists: markDates names the days that carry entries, and
 * schedulesDates holds each day's Schedule items. Only Schedule is Parcelable, so a single entry
 * can be passed on its own through a Parcel while the outer holder and ScheduleDate cannot. A
 * Schedule writes its eight fields in a fixed order and rebuilds them in that same order through
 * CREATOR. Nothing here keeps markDates and schedulesDates in step, because each list is filled by
 * its own setter.
 */
package com.sp.appplatform.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.sp.appplatform.enums.ScheduleType;
import java.util.List;

/**
 * 日程：markDates 为有日程的日期，schedulesDates 为按日期分组的日程。
 */
public class ScheduleEntity {
    private List<String> markDates;
    private List<ScheduleDate> schedulesDates;

    /**
     * 某一天的日程
     */
    public static class ScheduleDate {
        private String date;
        private List<Schedule> schedules;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<Schedule> getSchedules() {
            return schedules;
        }

        public void setSchedules(List<Schedule> schedules) {
            this.schedules = schedules;
        }
    }

    /**
     * 一条日程。status 为 "todo" 时未完成；有 flowid 时打开流程记录，否则打开表记录 tid/rid。
     */
    public static class Schedule implements Parcelable {
        private String title;
        private String subTitle;
        private String begin;
        private String status;
        private ScheduleType type;
        private String flowid;
        private String tid;
        private String rid;

        public Schedule() {
        }

        /**
         * Reads the fields back in exactly the order writeToParcel wrote them: four strings, then
         * type as a Serializable, then three more strings. A change on either side must be
         * mirrored on the other, or every value after the change lands in the wrong field.
         */
        protected Schedule(Parcel in) {
            title = in.readString();
            subTitle = in.readString();
            begin = in.readString();
            status = in.readString();
            // The cast assumes the value at this position is the ScheduleType that writeToParcel
            // put there with writeSerializable.
            type = (ScheduleType) in.readSerializable();
            flowid = in.readString();
            tid = in.readString();
            rid = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild a Schedule. createFromParcel hands
         * the parcel to the protected constructor, and newArray only allocates an empty array of
         * the requested size.
         */
        public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
            @Override
            public Schedule createFromParcel(Parcel in) {
                return new Schedule(in);
            }

            @Override
            public Schedule[] newArray(int size) {
                return new Schedule[size];
            }
        };

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel holds no special objects such as file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(subTitle);
            dest.writeString(begin);
            dest.writeString(status);
            dest.writeSerializable(type);
            dest.writeString(flowid);
            dest.writeString(tid);
            dest.writeString(rid);
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getBegin() {
            return begin;
        }

        public void setBegin(String begin) {
            this.begin = begin;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public ScheduleType getType() {
            return type;
        }

        public void setType(ScheduleType type) {
            this.type = type;
        }

        public String getFlowid() {
            return flowid;
        }

        public void setFlowid(String flowid) {
            this.flowid = flowid;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }
    }

    public List<String> getMarkDates() {
        return markDates;
    }

    public void setMarkDates(List<String> markDates) {
        this.markDates = markDates;
    }

    public List<ScheduleDate> getSchedulesDates() {
        return schedulesDates;
    }

    public void setSchedulesDates(List<ScheduleDate> schedulesDates) {
        this.schedulesDates = schedulesDates;
    }
}
