/*
 * Collects what is needed to create a group (members, name, description, tag, picture, access
 * string and kind) and carries it through a Parcel. A caller picks the kind first with
 * createDiscussion or a createPersonGroup overload, then calls setUsers. setUsers derives or trims
 * the name from those choices and fixes userCount at 500.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class BAGroupCreator implements Parcelable {
    public static final String TAG = "BAGroupCreator";
    public static final Parcelable.Creator<BAGroupCreator> CREATOR = new Parcelable.Creator<BAGroupCreator>() {
        @Override
        public BAGroupCreator createFromParcel(Parcel source) {
            return new BAGroupCreator(source);
        }

        @Override
        public BAGroupCreator[] newArray(int size) {
            return new BAGroupCreator[size];
        }
    };
    private List<BAUser> users;
    private String name;
    private String desc;
    private String vistace;
    private String tag;
    private String pic;
    private int type;
    private int userCount;


    public BAGroupCreator() {

    }

    /**
     * When the name is null or empty, or the kind is a discussion, the name becomes the member
     * names joined by "、" and capped at 20 characters. Example: Ann and Bob give "Ann、Bob、", which
     * is 8 characters, so the trailing mark is dropped to leave "Ann、Bob". A 25-character join
     * becomes its first 17 characters plus "...". An empty list yields "", and substring(0, -1)
     * then throws, so at least one user is required.
     */
    public void setUsers(List<BAUser> users) {
        this.users = users;
        userCount = 500;
        if (TextUtils.isEmpty(name) || type == BAGroup.TYPE_DISCUSS) {
            name = "";
            for (BAUser baUser : users) {
                name += baUser.getName() + "、";
            }
            if (name.length() > 20) {
                name = name.substring(0, 17) + "...";
            } else {
                name = name.substring(0, name.length() - 1);
            }
        }
        // Also caps a caller-supplied name, such as one from createPersonGroup(name, desc), at 20
        // characters.
        if (name.length() > 20) {
            name = name.substring(0, 17) + "...";
        }
    }

    public List<BAUser> getUsers() {
        return users;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Maps every value other than TYPE_DISCUSS to TYPE_PROGROUP, so TYPE_FIXGROUP cannot be chosen
     * through this method.
     */
    private void setType(int type) {
        if (type == BAGroup.TYPE_DISCUSS) {
            this.type = BAGroup.TYPE_DISCUSS;
        } else {
            this.type = BAGroup.TYPE_PROGROUP;
        }

    }

    public void createDiscussion() {
        setType(BAGroup.TYPE_DISCUSS);

    }

    public void createPersonGroup(String name, String desc) {
        setType(BAGroup.TYPE_PROGROUP);
        this.name = name;
        this.desc = desc;
        this.tag = "";
        this.vistace = "";
    }

    /**
     * Sets an empty name so that setUsers builds one from the members.
     */
    public void createPersonGroup(String desc) {
        setType(BAGroup.TYPE_PROGROUP);
        this.desc = desc;
        this.name = "";
        this.tag = "";
        this.vistace = "";
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getVistace() {
        return vistace;
    }

    public void setVistace(String vistace) {
        this.vistace = vistace;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.users);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.vistace);
        dest.writeString(this.tag);
        dest.writeInt(this.userCount);
        dest.writeString(this.pic);
    }

    /**
     * Reads in writeToParcel's order: users, type, name, desc, vistace, tag, userCount, pic. The
     * user list is rebuilt with BAUser.CREATOR.
     */
    protected BAGroupCreator(Parcel in) {
        this.users = in.createTypedArrayList(BAUser.CREATOR);
        this.type = in.readInt();
        this.name = in.readString();
        this.desc = in.readString();
        this.vistace = in.readString();
        this.tag = in.readString();
        this.userCount = in.readInt();
        this.pic = in.readString();
    }
}
