/*
 * Describes one report or chart (title, type and subtype, legend, colours, table id, column count,
 * option map, content rows, filters, child report and block references, label rotation, URL, code,
 * x range and aspect ratio) and is Parcelable, so it can be passed between Android components. The
 * options map is not parcelled itself: setOptions copies it into a SerializableMap, map4pass, and
 * writeToParcel serializes that copy. The Parcel constructor and writeToParcel must keep the same
 * field order and types.
 */
package com.sp.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportEntity implements Parcelable {
    public ReportEntity(){}

    private String title;
    private String type;
    private String subType;
    private List<String> legend;
    private String tid;
    private int column;
    private String standardNum;//规定条数
    private String fieldNamesInList;//列表模式时的字段名
    /**
     * Starts as an empty HashMap; an instance rebuilt from a Parcel also holds this empty map,
     * since only map4pass is carried across.
     */
    private Map<String,Object> options = new HashMap<>();
    private List<ReportCommonEntity> content;
    private List<FilterEntity> filter;
    /**
     * Serializable copy of options made in setOptions; setMap4pass replaces it without touching
     * options, so the two can differ.
     */
    private SerializableMap map4pass;
    private String childReportId;
    private String blocksTitle;
    private String blocksIndex;
    private String childReportName;
    private int labelRotationAngle;
    private String url;
    private String code;
    private List<String> colors;
    private float xRange;
    private String aspectRatio;

    /**
     * Reads in the same order as writeToParcel, including childReportName before blocksIndex and
     * blocksTitle, which differs from the declaration order; any change must be made on both
     * sides. content and filter rely on the CREATOR of ReportCommonEntity and FilterEntity.
     */
    protected ReportEntity(Parcel in) {
        title = in.readString();
        type = in.readString();
        subType = in.readString();
        legend = in.createStringArrayList();
        tid = in.readString();
        column = in.readInt();
        standardNum = in.readString();
        fieldNamesInList = in.readString();
        content = in.createTypedArrayList(ReportCommonEntity.CREATOR);
        filter = in.createTypedArrayList(FilterEntity.CREATOR);
        // readSerializable returns a Serializable, so this cast expects that a SerializableMap or
        // null was written.
        map4pass = (SerializableMap) in.readSerializable();
        childReportId = in.readString();
        childReportName = in.readString();
        blocksIndex = in.readString();
        blocksTitle = in.readString();
        labelRotationAngle = in.readInt();
        url = in.readString();
        code = in.readString();
        colors = in.createStringArrayList();
        xRange = in.readFloat();
        aspectRatio = in.readString();
    }
    public static final Creator<ReportEntity> CREATOR = new Creator<ReportEntity>() {
        @Override
        public ReportEntity createFromParcel(Parcel in) {
            return new ReportEntity(in);
        }

        @Override
        public ReportEntity[] newArray(int size) {
            return new ReportEntity[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public List<String> getLegend() {
        return legend;
    }

    public void setLegend(List<String> legend) {
        this.legend = legend;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
    public void setColors(List<String> colors){
        this.colors = colors;
    }

    public List<String> getColors() {
        return colors;
    }

    public Map<String,Object> getOptions() {
        return options;
    }

    public void setOptions(Map<String,Object> options) {
        // Rebuilds map4pass from a new HashMap copy of the given map on every call. The copy is
        // shallow: later puts on options do not reach map4pass, while mutable values inside are
        // shared. A null argument makes the HashMap copy throw NullPointerException.
        this.options = options;
        map4pass = new SerializableMap();
        HashMap map = new HashMap<>(this.options);
        map4pass.setMap(map);
    }

    public List<ReportCommonEntity> getContent() {
        return content;
    }

    public void setContent(List<ReportCommonEntity> content) {
        this.content = content;
    }

    public List<FilterEntity> getFilter() {
        return filter;
    }

    public void setFilter(List<FilterEntity> filter) {
        this.filter = filter;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public String getStandardNum() {
        return standardNum;
    }

    public void setStandardNum(String standardNum) {
        this.standardNum = standardNum;
    }

    public String getFieldNamesInList() {
        return fieldNamesInList;
    }

    public void setFieldNamesInList(String fieldNamesInList) {
        this.fieldNamesInList = fieldNamesInList;
    }

    public SerializableMap getMap4pass() {
        return map4pass;
    }

    public void setMap4pass(SerializableMap map4pass) {
        this.map4pass = map4pass;
    }

    public String getChildReportId() {
        return childReportId;
    }

    public void setChildReportId(String childReportId) {
        this.childReportId = childReportId;
    }

    public String getChildReportName() {
        return childReportName;
    }

    public void setChildReportName(String childReportName) {
        this.childReportName = childReportName;
    }

    public String getBlocksIndex() {
        return blocksIndex;
    }

    public void setBlocksIndex(String blocksIndex) {
        this.blocksIndex = blocksIndex;
    }

    public String getBlocksTitle() {
        return blocksTitle;
    }

    public void setBlocksTitle(String blocksTitle) {
        this.blocksTitle = blocksTitle;
    }
    public void setLabelRotationAngle(int labelRotationAngle){
        this.labelRotationAngle = labelRotationAngle;
    }
    public int getLabelRotationAngle(){
        return this.labelRotationAngle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setxRange(float xRange) {
        this.xRange = xRange;
    }

    public float getxRange() {
        return xRange;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(subType);
        dest.writeStringList(legend);
        dest.writeString(tid);
        dest.writeInt(column);
        dest.writeString(standardNum);
        dest.writeString(fieldNamesInList);
        dest.writeTypedList(content);
        dest.writeTypedList(filter);
        dest.writeSerializable(map4pass);
        dest.writeString(childReportId);
        dest.writeString(childReportName);
        dest.writeString(blocksIndex);
        dest.writeString(blocksTitle);
        dest.writeInt(labelRotationAngle);
        dest.writeString(url);
        dest.writeString(code);
        dest.writeStringList(colors);
        dest.writeFloat(xRange);
        dest.writeString(aspectRatio);
    }
}
