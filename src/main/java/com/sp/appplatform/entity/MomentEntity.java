/*
 * Holds one moment with its text, picture addresses, labels, likes and comments, plus two local
 * display flags, and lets it travel through a Parcel. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, with nested likes and comments going through
 * MomentCommentEntity's own writer and CREATOR. Adding, removing or reordering a field means
 * changing both methods the same way, or every later field is read from the wrong place.
 */
package com.sp.appplatform.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 同事圈动态。time4show 为列表中显示的时间，expand 为正文是否展开（仅本地）。
 */
public class MomentEntity implements Parcelable {
    private String num;
    private String senderId;
    private String senderName;
    private String time;
    private String time4show;
    private String content;
    private List<String> pictures;
    private List<String> labels;
    private List<MomentCommentEntity> likes;
    private List<MomentCommentEntity> comments;
    private boolean liked;
    private boolean expand;

    /**
     * Empty constructor for building an instance and filling it through setters; all lists stay
     * null until set.
     */
    public MomentEntity() {
    }

    /**
     * Must mirror writeToParcel step by step; the two string lists and the two typed lists come
     * back as null when null lists were written.
     */
    protected MomentEntity(Parcel in) {
        num = in.readString();
        senderId = in.readString();
        senderName = in.readString();
        time = in.readString();
        time4show = in.readString();
        content = in.readString();
        pictures = in.createStringArrayList();
        labels = in.createStringArrayList();
        likes = in.createTypedArrayList(MomentCommentEntity.CREATOR);
        comments = in.createTypedArrayList(MomentCommentEntity.CREATOR);
        // Booleans travel as one byte each, 1 or 0, and any nonzero byte reads back as true.
        liked = in.readByte() != 0;
        expand = in.readByte() != 0;
    }

    /**
     * The platform finds this static field by name to rebuild instances from a Parcel; newArray
     * only allocates an array of the requested size.
     */
    public static final Creator<MomentEntity> CREATOR = new Creator<MomentEntity>() {
        @Override
        public MomentEntity createFromParcel(Parcel in) {
            return new MomentEntity(in);
        }

        @Override
        public MomentEntity[] newArray(int size) {
            return new MomentEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(num);
        dest.writeString(senderId);
        dest.writeString(senderName);
        dest.writeString(time);
        dest.writeString(time4show);
        dest.writeString(content);
        dest.writeStringList(pictures);
        dest.writeStringList(labels);
        dest.writeTypedList(likes);
        dest.writeTypedList(comments);
        dest.writeByte((byte) (liked ? 1 : 0));
        // expand is parcelled too, so an expanded text stays expanded when the moment is passed
        // on.
        dest.writeByte((byte) (expand ? 1 : 0));
    }

    /**
     * 点赞或评论。type 为 "点赞" 或 "评论"，toUser 为被回复的人（可为空）。
     */
    public static class MomentCommentEntity implements Parcelable {
        /**
         * One like or comment; its seven string fields are parcelled in declaration order and read
         * back in that same order by the Parcel constructor.
         */
        private String momentNum;
        private String type;
        private String fromUser;
        private String fromUserId;
        private String toUser;
        private String toUserId;
        private String content;

        public MomentCommentEntity() {
        }

        /**
         * Reads the seven strings in the order writeToParcel writes them, and a field written as
         * null reads back as null.
         */
        protected MomentCommentEntity(Parcel in) {
            momentNum = in.readString();
            type = in.readString();
            fromUser = in.readString();
            fromUserId = in.readString();
            toUser = in.readString();
            toUserId = in.readString();
            content = in.readString();
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each like and comment.
         */
        public static final Creator<MomentCommentEntity> CREATOR = new Creator<MomentCommentEntity>() {
            @Override
            public MomentCommentEntity createFromParcel(Parcel in) {
                return new MomentCommentEntity(in);
            }

            @Override
            public MomentCommentEntity[] newArray(int size) {
                return new MomentCommentEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(momentNum);
            dest.writeString(type);
            dest.writeString(fromUser);
            dest.writeString(fromUserId);
            dest.writeString(toUser);
            dest.writeString(toUserId);
            dest.writeString(content);
        }

        public String getMomentNum() {
            return momentNum;
        }

        public void setMomentNum(String momentNum) {
            this.momentNum = momentNum;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFromUser() {
            return fromUser;
        }

        public void setFromUser(String fromUser) {
            this.fromUser = fromUser;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public String getToUser() {
            return toUser;
        }

        public void setToUser(String toUser) {
            this.toUser = toUser;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime4show() {
        return time4show;
    }

    public void setTime4show(String time4show) {
        this.time4show = time4show;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPictures() {
        return pictures;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show in this
     * moment and in what it writes to a Parcel.
     */
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public List<MomentCommentEntity> getLikes() {
        return likes;
    }

    public void setLikes(List<MomentCommentEntity> likes) {
        this.likes = likes;
    }

    public List<MomentCommentEntity> getComments() {
        return comments;
    }

    public void setComments(List<MomentCommentEntity> comments) {
        this.comments = comments;
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * liked is a plain local flag; setting it changes neither the likes nor the comments list.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
