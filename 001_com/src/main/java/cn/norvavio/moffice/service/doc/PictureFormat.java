package cn.norvavio.moffice.service.doc;

import android.os.Parcel;
import android.os.Parcelable;

/** The image formats a page is saved in (PictureTool). */
public enum PictureFormat implements Parcelable {
    PNG, BMP24, BMP24GRAY, BMP8GRAY, BMP1;

    public static final Creator<PictureFormat> CREATOR = new Creator<PictureFormat>() {
        @Override
        public PictureFormat createFromParcel(Parcel source) {
            return values()[source.readInt()];
        }

        @Override
        public PictureFormat[] newArray(int size) {
            return new PictureFormat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
