/** Stand-in for ZFileManager (not served): one picked file (name, path, size in bytes). */
package com.zp.z_file.content;

import android.os.Parcel;
import android.os.Parcelable;

public class ZFileBean implements Parcelable {
    private final String fileName;
    private final String filePath;
    private final long originaSize;

    public ZFileBean(String fileName, String filePath, long originaSize) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.originaSize = originaSize;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getOriginaSize() {
        return originaSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeLong(originaSize);
    }

    public static final Creator<ZFileBean> CREATOR = new Creator<ZFileBean>() {
        @Override
        public ZFileBean createFromParcel(Parcel in) {
            return new ZFileBean(in.readString(), in.readString(), in.readLong());
        }

        @Override
        public ZFileBean[] newArray(int size) {
            return new ZFileBean[size];
        }
    };
}
