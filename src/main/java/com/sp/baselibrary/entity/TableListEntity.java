/*
 * Holds the data of one table listing: a Request carrying the query parameters, the returned
 * records as nested lists of Field values, and a list of Controller entries. A Request is built in
 * one of three ways: empty, from a map of page values with defaults filled in, or from a Parcel.
 * Its clone copies every field into a new Request. Request and Field write their fields to a
 * Parcel and read them back in one fixed order. The JSON annotations bind the records list to the
 * key "records" for both fastjson and Gson.
 */
package com.sp.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.sp.baselibrary.tools.CommonTools;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * 一个数据表的基础信息内容
 */
public class TableListEntity implements Parcelable {

    /**
     * Android finds a Parcelable type's factory through a public static field named CREATOR; this
     * one rebuilds an entity with the Parcel constructor and sizes arrays for newArray.
     */
    public static final Creator<TableListEntity> CREATOR = new Creator<TableListEntity>() {
        @Override
        public TableListEntity createFromParcel(Parcel in) {
            return new TableListEntity(in);
        }

        @Override
        public TableListEntity[] newArray(int size) {
            return new TableListEntity[size];
        }
    };

    private Request request;
    /**
     * Both fastjson and Gson read the JSON key "records" into this field, so the Java name can
     * differ from the key; each inner list holds Field objects with enf, cnf and val strings.
     */
    @JSONField(name = "records")
    @SerializedName(value = "records")
    private List<List<Field>> lstRecords;

    public TableListEntity() {
    }

    protected TableListEntity(Parcel in) {
    }

    public List<List<Field>> getLstRecords() {
        return lstRecords;
    }

    public void setLstRecords(List<List<Field>> lstRecords) {
        this.lstRecords = lstRecords;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    private List<Controller> controller;

    public List<Controller> getController() {
        return controller;
    }

    public void setController(List<Controller> controller) {
        this.controller = controller;
    }

    /**
     * Zero means the parcelled content holds no file descriptors; the nested Parcelable classes
     * return zero for the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    /**
     * Plain holder with no parcel support; isShow is kept as a String, so any test of it compares
     * text rather than a boolean.
     */
    public static class Controller {
        private String name;
        private String isShow;
        private String enName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }
    }

    /**
     * Query parameters for a table listing; every field except readStatus is a String, so page and
     * countPerPage are carried as text rather than numbers.
     */
    public static class Request implements Parcelable {
        public static final Creator<Request> CREATOR = new Creator<Request>() {
            @Override
            public Request createFromParcel(Parcel in) {
                return new Request(in);
            }

            @Override
            public Request[] newArray(int size) {
                return new Request[size];
            }
        };
        /**
         * Each PARAM_ constant equals the name of the field it refers to; for example,
         * PARAM_COUNTPERPAGE is "countPerPage".
         */
        public static final String PARAM_TABLEID = "tableid";
        public static final String PARAM_SEARCHVALUE = "searchValue";
        private String tableid;
        private String page;// 当前页码
        private String viewfield;
        private String orderfield;
        private String orderby;
        private String ispower;
        private String searchValue;//当前主表搜索的条件值
        private String condition;//多条件搜索的参数
        private String countPerPage;//每页条数
        private int readStatus;//主表查询条件：阅读状态

        public static final String PARAM_CONDITION = "condition";
        public static final String PARAM_PAGE = "page";
        public static final String PARAM_READSTATUS = "readStatus";
        public static final String PARAM_COUNTPERPAGE = "countPerPage";
        public static final String PARAM_ORDERFIELD = "orderfield";
        public static final String PARAM_ORDERBY = "orderby";
        public static final String PARAM_VIEWFIELD = "viewfield";
        public static final String PARAM_ISPOWER = "ispower";

        public Request() {
        }

        /**
         * Builds a Request from a map of page values and uses fixed defaults where a key is
         * absent. With an empty map, tableid, viewfield and condition stay null, orderfield
         * becomes "id", orderby becomes "desc" and ispower becomes "0". The page, searchValue and
         * countPerPage fields are never set here, and readStatus stays 0.
         */
        public Request(Map<String, String> mapRequest) {
            if (mapRequest.containsKey("tablelist_Hidden_ID")) {
                Object oTableId = mapRequest.get("tablelist_Hidden_ID");
                // Both branches yield the value's string form, so a map value of "12" gives
                // tableid "12".
                tableid = oTableId instanceof Integer ? oTableId.toString() : (oTableId + "");
            }
            if (mapRequest.containsKey("selectfield2")) {
                orderfield = mapRequest.get("selectfield2");
            } else {
                orderfield = "id";
            }
            if (mapRequest.containsKey("orderby")) {
                orderby = mapRequest.get("orderby");
            } else {
                orderby = "desc";
            }
            if (mapRequest.containsKey("ispower")) {
                ispower = mapRequest.get("ispower");
            } else {
                ispower = "0";
            }
            // The map key "short" supplies viewfield; without it viewfield stays null.
            if (mapRequest.containsKey("short")) {
                viewfield = mapRequest.get("short");
            }
            // condition is stored in encoded form: the text goes through CommonTools.encodeBASE64
            // and then URLEncoder.encode, the same steps setCondition applies. An empty
            // "cListDisplay" value leaves condition null.
            if (mapRequest.containsKey("cListDisplay")) {
                if (!TextUtils.isEmpty(mapRequest.get("cListDisplay").toString())) {
                    condition = URLEncoder.encode(CommonTools.encodeBASE64(mapRequest.get("cListDisplay")));
                }
            }
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them, ending with the int
         * readStatus. Adding or reordering a field needs the same change in both methods, or later
         * values are read into the wrong fields.
         */
        protected Request(Parcel in) {
            tableid = in.readString();
            page = in.readString();
            viewfield = in.readString();
            orderfield = in.readString();
            orderby = in.readString();
            ispower = in.readString();
            searchValue = in.readString();
            condition = in.readString();
            countPerPage = in.readString();
            readStatus = in.readInt();
        }

        @Override
        public Request clone() {
            Request request = new Request();
            request.tableid = this.tableid;
            request.page = this.page;
            request.viewfield = this.viewfield;
            request.orderfield = this.orderfield;
            request.orderby = this.orderby;
            request.ispower = this.ispower;
            request.searchValue = this.searchValue;
            request.condition = this.condition;
            request.countPerPage = this.countPerPage;
            request.readStatus = this.readStatus;
            return request;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tableid);
            dest.writeString(page);
            dest.writeString(viewfield);
            dest.writeString(orderfield);
            dest.writeString(orderby);
            dest.writeString(ispower);
            dest.writeString(searchValue);
            dest.writeString(condition);
            dest.writeString(countPerPage);
            dest.writeInt(readStatus);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getTableid() {
            return tableid;
        }

        public void setTableid(String tableid) {
            this.tableid = tableid;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getViewfield() {
            return viewfield;
        }

        public void setViewfield(String viewfield) {
            this.viewfield = viewfield;
        }

        public String getOrderfield() {
            return orderfield;
        }

        public void setOrderfield(String orderfield) {
            this.orderfield = orderfield;
        }

        public String getOrderby() {
            return orderby;
        }

        public void setOrderby(String orderby) {
            this.orderby = orderby;
        }

        public String getIspower() {
            return ispower;
        }

        public void setIspower(String ispower) {
            this.ispower = ispower;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        /**
         * Returns the stored, encoded text; getRealCondition applies the reverse steps to it.
         */
        public String getCondition() {
            return condition;
        }

        /**
         * Reverses setCondition's steps in opposite order: it URL-decodes the stored value first,
         * then passes the result to CommonTools.decodeBASE64.
         */
        public String getRealCondition() {
            return CommonTools.decodeBASE64(URLDecoder.decode(condition));
        }

        /**
         * Unlike the other setters, this one does not store its argument as given; it stores the
         * Base64-then-URL-encoded form. So getCondition returns encoded text, and a value that is
         * already encoded would be encoded twice.
         */
        public void setCondition(String condition) {
            this.condition = URLEncoder.encode(CommonTools.encodeBASE64(condition));
        }

        public String getCountPerPage() {
            return countPerPage;
        }

        public void setCountPerPage(String countPerPage) {
            this.countPerPage = countPerPage;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }
    }

    /**
     * One value in a record, held as the three strings enf, cnf and val.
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
        private String enf;
        private String cnf;
        private String val;

        public Field() {
        }

        /**
         * Reads enf, cnf and val in the same order writeToParcel writes them; changing one method
         * requires the matching change in the other.
         */
        protected Field(Parcel in) {
            enf = in.readString();
            cnf = in.readString();
            val = in.readString();
        }

        public String getEnf() {
            return enf;
        }

        public void setEnf(String enf) {
            this.enf = enf;
        }

        public String getCnf() {
            return cnf;
        }

        public void setCnf(String cnf) {
            this.cnf = cnf;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(enf);
            dest.writeString(cnf);
            dest.writeString(val);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
