/*
 * Holds one data table's record as a row for a multi-type list adapter: the table's English and
 * Chinese names, whether it is the main table, its relation fields, and a nested Record with id
 * strings and a list of Field descriptors. Parcelling runs as a chain: this class writes its own
 * values and hands the Record to writeParcelable, Record writes its Field list with
 * writeTypedList, and each Field writes strings, two flag bytes and a Serializable
 * RelateInfoEntity. Restoring walks the same chain through the three CREATOR objects, so each
 * reader must match its writer step for step.
 */
package com.sp.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 一个数据表中记录的基础信息内容
 */
public class TableRecordEntity implements Parcelable, MultiItemEntity {


    /**
     * Android finds this public static field by name when unparcelling; createFromParcel hands off
     * to the protected Parcel constructor, and newArray serves typed array reads.
     */
    public static final Creator<TableRecordEntity> CREATOR = new Creator<TableRecordEntity>() {
        @Override
        public TableRecordEntity createFromParcel(Parcel in) {
            return new TableRecordEntity(in);
        }

        @Override
        public TableRecordEntity[] newArray(int size) {
            return new TableRecordEntity[size];
        }
    };
    /**
     * Not written to the parcel, so an instance restored from a Parcel reports type 0 until
     * setItemType is called again.
     */
    int itemType = 0;
    private String enname;
    private String cnname;
    private boolean ismain;
    private String id;
    private Record record;
    private String relateenfield;
    private String main_relatefield;
    private String multSelectInfo;
    /**
     * A primitive int, so it is never null; if no value is set it stays 0, and 0 is what goes into
     * the parcel.
     */
    private int defaultSubRecCount;
    private String isDefault; // "1": 打开时默认显示的表

    /**
     * Leaves every reference field null, ismain false, the count 0 and itemType 0, for building an
     * instance by hand through the setters.
     */
    public TableRecordEntity() {
    }

    /**
     * Reads must follow writeToParcel field for field. A new field has to go at the same position
     * in both methods.
     */
    protected TableRecordEntity(Parcel in) {
        // Nulls written with writeString come back as null, so an unset name survives the round
        // trip unchanged.
        enname = in.readString();
        cnname = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        ismain = in.readByte() != 0;
        id = in.readString();
        // Record's class loader lets readParcelable find Record's CREATOR. A null record is
        // written as null and restored as null.
        record = in.readParcelable(Record.class.getClassLoader());
        relateenfield = in.readString();
        main_relatefield = in.readString();
        multSelectInfo = in.readString();
        // The only int among the strings; if it were read at a different position, every later
        // read would take the wrong bytes.
        defaultSubRecCount = in.readInt();
        isDefault = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(enname);
        dest.writeString(cnname);
        // Writes 1 for true and 0 for false, so the reader's non-zero test restores the same
        // value.
        dest.writeByte((byte) (ismain ? 1 : 0));
        dest.writeString(id);
        // writeParcelable stores Record's class name before its contents, which is why the reader
        // passes a class loader; flags are handed on unchanged to Record.writeToParcel.
        dest.writeParcelable(record, flags);
        dest.writeString(relateenfield);
        dest.writeString(main_relatefield);
        dest.writeString(multSelectInfo);
        dest.writeInt(defaultSubRecCount);
        dest.writeString(isDefault);
    }

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public String getCnname() {
        return cnname;
    }

    public void setCnname(String cnname) {
        this.cnname = cnname;
    }

    /**
     * The getter is named ismain() rather than following the isX or getX pattern, so callers must
     * use this exact name.
     */
    public boolean ismain() {
        return ismain;
    }

    public void setIsmain(boolean ismain) {
        this.ismain = ismain;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Record getRecord() {
        return record;
    }

    public void setRecord(Record record) {
        this.record = record;
    }

    public String getRelateenfield() {
        return relateenfield;
    }

    public void setRelateenfield(String relateenfield) {
        this.relateenfield = relateenfield;
    }

    public String getMain_relatefield() {
        return main_relatefield;
    }

    public void setMain_relatefield(String main_relatefield) {
        this.main_relatefield = main_relatefield;
    }

    public int getDefaultSubRecCount() {
        return defaultSubRecCount;
    }

    public void setDefaultSubRecCount(int defaultSubRecCount) {
        this.defaultSubRecCount = defaultSubRecCount;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getMultSelectInfo() {
        return multSelectInfo;
    }

    public void setMultSelectInfo(String multSelectInfo) {
        this.multSelectInfo = multSelectInfo;
    }

    /**
     * Only the adapter reads this value; the parcel never carries it.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The multi-type adapter reads this to choose the item layout, so set it before the entity
     * reaches the adapter.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written by this object or by the Record and
        // Field objects it writes.
        return 0;
    }

    /**
     * Pairs a list of id strings with a list of Field descriptors; either list may be null, and a
     * null list is written and restored as null.
     */
    public static class Record implements Parcelable {
        public static final Creator<Record> CREATOR = new Creator<Record>() {
            @Override
            public Record createFromParcel(Parcel in) {
                return new Record(in);
            }

            @Override
            public Record[] newArray(int size) {
                return new Record[size];
            }
        };
        private List<String> id;
        private List<Field> field;

        public Record() {
        }

        /**
         * The id strings come first, then the typed Field list, matching writeToParcel.
         */
        protected Record(Parcel in) {
            // createStringArrayList returns null when writeStringList was given null, and
            // otherwise a new ArrayList with the strings in order.
            id = in.createStringArrayList();
            // Builds each element with Field.CREATOR, so Field's constructor must read exactly
            // what Field.writeToParcel writes.
            field = in.createTypedArrayList(Field.CREATOR);
        }

        public List<String> getId() {
            return id;
        }

        public void setId(List<String> id) {
            this.id = id;
        }

        public List<Field> getField() {
            return field;
        }

        public void setField(List<Field> field) {
            this.field = field;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(id);
            // writeTypedList calls each Field's own writeToParcel in list order; a null element is
            // marked in the stream and comes back as null.
            dest.writeTypedList(field);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Describes one column: its English and display names, its class and class value, show, edit
     * and not-null markers kept as strings, the candidate values, two file flags and optional
     * relate info.
     */
    public static class Field implements Parcelable {
        public static final Creator<Field> CREATOR = new Creator<Field>() {
            @Override
            public Field createFromParcel(Parcel in) {
                return new Field(in);
            }

            @Override
            public Field[] newArray(int size) {
                return new Field[size];
            }
        };
        /**
         * By default file content is read-only and deletion is off, unless a setter or the
         * deserialiser changes them.
         */
        private boolean fileContentReadonly = true;
        /**
         * These initialisers only matter for new Field(); the Parcel constructor overwrites both
         * flags with the bytes it reads.
         */
        private boolean fileDeleteEnable = false;
        private String enfield;
        private String fieldname;
        private String fieldclass;
        private String classvalue;
        private String isshow;
        private String initvalue;
        private String isedit;
        private String notnull;
        /**
         * A list of strings; its meaning is set by the callers that fill it, and it can be null.
         */
        private List<String> fieldval;
        private RelateInfoEntity relateInfo;

        public Field() {
        }

        /**
         * The two flags are read after fieldval, not in declaration order, and relateInfo comes
         * last as a Serializable. This order must mirror writeToParcel exactly, and
         * RelateInfoEntity must stay Serializable.
         */
        protected Field(Parcel in) {
            enfield = in.readString();
            fieldname = in.readString();
            fieldclass = in.readString();
            classvalue = in.readString();
            isshow = in.readString();
            initvalue = in.readString();
            isedit = in.readString();
            notnull = in.readString();
            fieldval = in.createStringArrayList();
            // The two bytes written for the file flags come straight after the string list, so
            // they must be read here in the same order.
            fileContentReadonly = in.readByte() != 0;
            fileDeleteEnable = in.readByte() != 0;
            // readSerializable uses Java serialization for this one member; the cast throws
            // ClassCastException if the stream holds an object of another type.
            relateInfo = (RelateInfoEntity) in.readSerializable();
        }

        public String getEnfield() {
            return enfield;
        }

        public void setEnfield(String enfield) {
            this.enfield = enfield;
        }

        public String getFieldname() {
            return fieldname;
        }

        public void setFieldname(String fieldname) {
            this.fieldname = fieldname;
        }

        public String getFieldclass() {
            return fieldclass;
        }

        public void setFieldclass(String fieldclass) {
            this.fieldclass = fieldclass;
        }

        public String getClassvalue() {
            return classvalue;
        }

        public void setClassvalue(String classvalue) {
            this.classvalue = classvalue;
        }

        public String getIsshow() {
            return isshow;
        }

        public void setIsshow(String isshow) {
            this.isshow = isshow;
        }

        public String getInitvalue() {
            return initvalue;
        }

        public void setInitvalue(String initvalue) {
            this.initvalue = initvalue;
        }

        public String getIsedit() {
            return isedit;
        }

        public void setIsedit(String isedit) {
            this.isedit = isedit;
        }

        public List<String> getFieldval() {
            return fieldval;
        }

        public void setFieldval(List<String> fieldval) {
            this.fieldval = fieldval;
        }

        public String getNotnull() {
            return notnull;
        }

        public void setNotnull(String notnull) {
            this.notnull = notnull;
        }

        public boolean isFileContentReadonly() {
            return fileContentReadonly;
        }

        public void setFileContentReadonly(boolean fileContentReadonly) {
            this.fileContentReadonly = fileContentReadonly;
        }

        public boolean isFileDeleteEnable() {
            return fileDeleteEnable;
        }

        public void setFileDeleteEnable(boolean fileDeleteEnable) {
            this.fileDeleteEnable = fileDeleteEnable;
        }

        public void setRelateInfo(RelateInfoEntity relateInfo) {
            this.relateInfo = relateInfo;
        }

        public RelateInfoEntity getRelateInfo() {
            return relateInfo;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(enfield);
            dest.writeString(fieldname);
            dest.writeString(fieldclass);
            dest.writeString(classvalue);
            dest.writeString(isshow);
            dest.writeString(initvalue);
            dest.writeString(isedit);
            dest.writeString(notnull);
            // writeStringList writes the length first and then each string, and writes a null list
            // as a special length that the reader turns back into null.
            dest.writeStringList(fieldval);
            // Flags go out as single bytes, 1 or 0, in the order fileContentReadonly then
            // fileDeleteEnable.
            dest.writeByte((byte) (fileContentReadonly ? 1 : 0));
            dest.writeByte((byte) (fileDeleteEnable ? 1 : 0));
            // A null relateInfo is written as null and restored as null.
            dest.writeSerializable(relateInfo);
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings, bytes and a Serializable are written here, and no
            // file descriptor.
            return 0;
        }
    }
}
