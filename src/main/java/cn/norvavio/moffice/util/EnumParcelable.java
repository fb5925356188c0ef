package cn.norvavio.moffice.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

/**
 * An enum that the office program's binder calls carry: it crosses as its place in the declaration.
 */
public interface EnumParcelable extends Parcelable {
    int ordinal();

    @Override
    default int describeContents() {
        return 0;
    }

    @Override
    default void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    /** Reads such an enum back (its CREATOR). */
    class EnumCreator<E extends Enum<E>> implements Parcelable.Creator<E> {
        private final Class<E> mType;

        public EnumCreator(Class<E> type) {
            mType = type;
        }

        @Override
        public E createFromParcel(Parcel source) {
            return mType.getEnumConstants()[source.readInt()];
        }

        @Override
        @SuppressWarnings("unchecked")
        public E[] newArray(int size) {
            return (E[]) Array.newInstance(mType, size);
        }
    }
}
