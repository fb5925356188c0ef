/*
 * Serializable holder for one page of related records from a table. The table id and name, the
 * count and the paging values are all stored as strings, next to the list of records. Each record
 * carries a recordid, a title, a list of label and value pairs, and two flags that start false.
 * The nested classes are inner rather than static, so each record keeps a reference to its
 * enclosing entity and each field pair keeps one to its record. Java serialization therefore
 * writes those enclosing objects too, which works because they are also Serializable.
 */
package com.sp.baselibrary.entity;

import java.io.Serializable;
import java.util.List;

public class SmreRelationEntity implements Serializable {

    private String tableid;
    private String tablename;
    private String cnfieldShortView;
    /**
     * count, page and countPerPage are strings, so they must be parsed before any paging
     * arithmetic; a non-numeric value fails at that parse.
     */
    private String count;
    private String page;
    private String countPerPage;
    private List<SmreRelationDataBean> data;

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public String getTablename() {
        return tablename;
    }

    public void setTablename(String tablename) {
        this.tablename = tablename;
    }

    public String getCnfieldShortView() {
        return cnfieldShortView;
    }

    public void setCnfieldShortView(String cnfieldShortView) {
        this.cnfieldShortView = cnfieldShortView;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getCountPerPage() {
        return countPerPage;
    }

    public void setCountPerPage(String countPerPage) {
        this.countPerPage = countPerPage;
    }

    public List<SmreRelationDataBean> getData() {
        return data;
    }

    public void setData(List<SmreRelationDataBean> data) {
        this.data = data;
    }

    /**
     * An inner class, so it can only be created through an existing SmreRelationEntity instance.
     */
    public class SmreRelationDataBean implements Serializable {

        private String recordid;
        private String title;
        private List<FieldinfoBean> fieldinfo;
        /**
         * Both flags start false and change only through their setters; nothing else in these
         * classes reads them.
         */
        private boolean isZK = false;
        private boolean isSelect = false;

        public String getRecordid() {
            return recordid;
        }

        public void setRecordid(String recordid) {
            this.recordid = recordid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<FieldinfoBean> getFieldinfo() {
            return fieldinfo;
        }

        public void setFieldinfo(List<FieldinfoBean> fieldinfo) {
            this.fieldinfo = fieldinfo;
        }

        public boolean isZK() {
            return isZK;
        }

        public void setZK(boolean ZK) {
            isZK = ZK;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * One pair of a field label and its value. It is also an inner class, tied to an enclosing
         * record.
         */
        public class FieldinfoBean implements Serializable{

            private String cnfield;
            private String value;

            public String getCnfield() {
                return cnfield;
            }

            public void setCnfield(String cnfield) {
                this.cnfield = cnfield;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
