/*
 * Holds one project's number, name, id and favourite flag so it can be passed between Android
 * components as a Parcelable. It can be built from a ReportCommonEntity's numbered attributes or
 * by scanning a list of named fields. The parcel constructor reads the values in the same order
 * writeToParcel writes them.
 */
package com.sp.baselibrary.qzgt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.TableListEntity;

import java.util.List;

public class ProjectInfoEntity implements Parcelable {

    private String projNum;
    private String projName;
    private String projId;

    /**
     * Takes attr1 as the number, attr2 as the name and attr5 as the id. attr4 goes through
     * Boolean.parseBoolean, so any value other than "true" (ignoring case), null included, gives
     * false.
     */
    public ProjectInfoEntity(ReportCommonEntity entity){
        this.projNum = entity.getAttr1();
        this.projName = entity.getAttr2();
        this.isFavourited = Boolean.parseBoolean(entity.getAttr4());
        this.projId = entity.getAttr5();
    }

    /**
     * Picks values by each field's enf key and ignores other keys. A key that is absent leaves its
     * field null, and isFavourited stays false. The loop stops once three matches are counted, and
     * a repeated key counts each time: two "projNum" fields plus one "projName" reach three before
     * "projId" is read.
     */
    public ProjectInfoEntity(List<TableListEntity.Field> lstRecord) {
        int iMatchField = 0;
        for (TableListEntity.Field field : lstRecord) {
            if (field.getEnf().equals("projNum")) {
                this.projNum = field.getVal();
                iMatchField++;
            } else if (field.getEnf().equals("projName")) {
                this.projName = field.getVal();
                iMatchField++;
            } else if (field.getEnf().equals("projId")) {
                this.projId = field.getVal();
                iMatchField++;
            }
            if (iMatchField == 3) {//提升效率，跳出循环
                break;
            }
        }
    }

    /**
     * Runs the same scan as the constructor above, then sets the favourite flag from the argument
     * instead of from the data.
     */
    public ProjectInfoEntity(List<TableListEntity.Field> lstRecord, boolean isFavourite) {
        int iMatchField = 0;
        for (TableListEntity.Field field : lstRecord) {
            if (field.getEnf().equals("projNum")) {
                this.projNum = field.getVal();
                iMatchField++;
            } else if (field.getEnf().equals("projName")) {
                this.projName = field.getVal();
                iMatchField++;
            } else if (field.getEnf().equals("projId")) {
                this.projId = field.getVal();
                iMatchField++;
            }
            if (iMatchField == 3) {//提升效率，跳出循环
                break;
            }
        }
        this.isFavourited = isFavourite;
    }

    private boolean isFavourited;

    /**
     * Must read in exactly the order writeToParcel writes, or values land in the wrong fields.
     */
    protected ProjectInfoEntity(Parcel in) {
        projNum = in.readString();
        projName = in.readString();
        projId = in.readString();
        isFavourited = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild the entity from a Parcel and to size arrays of it.
     */
    public static final Creator<ProjectInfoEntity> CREATOR = new Creator<ProjectInfoEntity>() {
        @Override
        public ProjectInfoEntity createFromParcel(Parcel in) {
            return new ProjectInfoEntity(in);
        }

        @Override
        public ProjectInfoEntity[] newArray(int size) {
            return new ProjectInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projNum);
        dest.writeString(projName);
        dest.writeString(projId);
        // The boolean is stored as one byte, 1 or 0, and read back as "not zero".
        dest.writeByte((byte) (isFavourited ? 1 : 0));
    }

    public String getProjNum() {
        return projNum;
    }

    public void setProjNum(String projNum) {
        this.projNum = projNum;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public boolean isFavourited() {
        return isFavourited;
    }

    public void setFavourited(boolean favourited) {
        isFavourited = favourited;
    }
}
