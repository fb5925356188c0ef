/*
 * Parcelable record of a user that extends BAMemberItem with profile fields: sex, job, department,
 * login, note, email, contact numbers, spelling forms of the name, status codes, a birthday, extra
 * data and a level. BAMemberItem does no parcelling itself, so the Parcel constructor and
 * writeToParcel handle the inherited ID, name, index, ssid and pic first, then this class's
 * twenty-one fields, in one shared order. The static TAG2DB_MAP is filled once when the class
 * loads.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户 (a row of the User table).
 */
public class BAUser extends BAMemberItem implements Parcelable {

	/**
	 * The info tag that asks for every tag of a user (GUI request).
	 */
	public static final String TAG_ALL_INFOS = "ALL";

	/**
	 * Info tag of the GUI/SUI XML and of the 807 notice -> User column. The tags are the column names.
	 */
	public static final Map<String, String> TAG2DB_MAP = new HashMap<>();

	static {
		// Each tag maps to itself, giving 19 entries. Lookups are case-sensitive: "NAME" hits and
		// "name" misses. A tag outside this list, TAG_ALL_INFOS included, returns null from get.
		for (String column : new String[]{"NAME", "SEX", "PIC", "JOB", "DEP", "NOTE", "EMAIL", "LOGIN", "STATUS",
				"NAMESP", "MOBILE", "OPHONE", "BIRTHDAY", "NAMEALLSP", "JOBNUMBER", "ROOMNUMBER", "SHORTNUMBER",
				"USERSTATUS", "LEVEL"}) {
			TAG2DB_MAP.put(column, column);
		}
	}

	/**
	 * Static CREATOR required by Parcelable; it delegates to the protected Parcel constructor, and
	 * newArray only allocates an array of nulls.
	 */
	public static final Creator<BAUser> CREATOR = new Creator<BAUser>() {
		@Override
		public BAUser createFromParcel(Parcel in) {
			return new BAUser(in);
		}

		@Override
		public BAUser[] newArray(int size) {
			return new BAUser[size];
		}
	};

	private String sex;
	private String job;
	private String department;
	private String login;
	private String note;
	private String email;
	/**
	 * status and userStatus are two separate int fields, both 0 until set, and both parcelled with
	 * writeInt.
	 */
	private int status;
	private String nameSP;
	private String mobile;
	private String oPhone;
	/**
	 * birthday is a long, parcelled with writeLong, while lastOffDate is kept as a String; the two
	 * date-like values have different types.
	 */
	private long birthday;
	private String nameAllSP;
	private String jobNum;
	private String roomNum;
	private String shortNum;
	private String extData;
	private String extData1;
	private String extData2;
	private int userStatus;
	private String lastOffDate;
	private int level;

	public BAUser() {
	}

	/**
	 * 26 values in total. The first five fill inherited BAMemberItem fields, since the superclass
	 * does no parcelling. Non-string values are interleaved: index 3rd, status 12th, birthday 16th
	 * (a long), userStatus 24th and level 26th. Each read's position and type must mirror
	 * writeToParcel exactly, or every later field shifts.
	 */
	protected BAUser(Parcel in) {
		ID = in.readString();
		name = in.readString();
		index = in.readInt();
		ssid = in.readString();
		pic = in.readString();
		sex = in.readString();
		job = in.readString();
		department = in.readString();
		login = in.readString();
		note = in.readString();
		email = in.readString();
		status = in.readInt();
		nameSP = in.readString();
		mobile = in.readString();
		oPhone = in.readString();
		birthday = in.readLong();
		nameAllSP = in.readString();
		jobNum = in.readString();
		roomNum = in.readString();
		shortNum = in.readString();
		extData = in.readString();
		extData1 = in.readString();
		extData2 = in.readString();
		userStatus = in.readInt();
		lastOffDate = in.readString();
		level = in.readInt();
	}

	/**
	 * Writes the same 26 values in the same order. BAMemberItem being Serializable plays no part
	 * here; only these explicit writes cross the Parcel, so a field added to either class must
	 * also be added here and in the constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ID);
		dest.writeString(name);
		dest.writeInt(index);
		dest.writeString(ssid);
		dest.writeString(pic);
		dest.writeString(sex);
		dest.writeString(job);
		dest.writeString(department);
		dest.writeString(login);
		dest.writeString(note);
		dest.writeString(email);
		dest.writeInt(status);
		dest.writeString(nameSP);
		dest.writeString(mobile);
		dest.writeString(oPhone);
		dest.writeLong(birthday);
		dest.writeString(nameAllSP);
		dest.writeString(jobNum);
		dest.writeString(roomNum);
		dest.writeString(shortNum);
		dest.writeString(extData);
		dest.writeString(extData1);
		dest.writeString(extData2);
		dest.writeInt(userStatus);
		dest.writeString(lastOffDate);
		dest.writeInt(level);
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getNameSP() {
		return nameSP;
	}

	public void setNameSP(String nameSP) {
		this.nameSP = nameSP;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getOPhone() {
		return oPhone;
	}

	public void setOPhone(String oPhone) {
		this.oPhone = oPhone;
	}

	public long getBirthday() {
		return birthday;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public String getNameAllSP() {
		return nameAllSP;
	}

	public void setNameAllSP(String nameAllSP) {
		this.nameAllSP = nameAllSP;
	}

	public String getJobNum() {
		return jobNum;
	}

	public void setJobNum(String jobNum) {
		this.jobNum = jobNum;
	}

	public String getRoomNum() {
		return roomNum;
	}

	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}

	public String getShortNum() {
		return shortNum;
	}

	public void setShortNum(String shortNum) {
		this.shortNum = shortNum;
	}

	public void setExtData(String extData) {
		this.extData = extData;
	}

	public void setExtData1(String extData1) {
		this.extData1 = extData1;
	}

	public void setExtData2(String extData2) {
		this.extData2 = extData2;
	}

	public int getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}

	public String getLastOffDate() {
		return lastOffDate;
	}

	public void setLastOffDate(String lastOffDate) {
		this.lastOffDate = lastOffDate;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
