/*
 * Holds a table menu tree. menuInfo is a single string and lstMenu holds the top-level Menu items,
 * each of which can nest its own lstMenu to any depth. Both classes implement Serializable, so the
 * whole tree can go through Java serialization in one piece as long as the list objects used are
 * serializable too. Each Menu stores a name, type, url, tid and rid, plus the subFieldName and
 * parentFieldValue pair, all as plain strings.
 */
package com.sp.baselibrary.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 表菜单（menuInterface 返回）：menuInfo 为菜单参数名，lstMenu 为菜单树。
 */
public class TableMenuEntity implements Serializable {
    private String menuInfo;
    /**
     * Top-level items only; deeper levels hang off each item's own lstMenu.
     */
    private List<Menu> lstMenu;

    /**
     * 菜单项，lstMenu 为下级菜单
     */
    public static class Menu implements Serializable {
        /**
         * An int, unlike the string fields, so it reads 0 until set.
         */
        private int id;
        private String name;
        private String type;
        private String url;
        private String tid;
        private String rid;
        /**
         * subFieldName and parentFieldValue are a plain pair of strings; nothing here links them
         * to the parent item's values.
         */
        private String subFieldName;
        private String parentFieldValue;
        /**
         * Children of this item, of the same type. A leaf has a null or empty list, and code that
         * walks the tree needs recursion or a stack and must guard against both cases.
         */
        private List<Menu> lstMenu;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getSubFieldName() {
            return subFieldName;
        }

        public void setSubFieldName(String subFieldName) {
            this.subFieldName = subFieldName;
        }

        public String getParentFieldValue() {
            return parentFieldValue;
        }

        public void setParentFieldValue(String parentFieldValue) {
            this.parentFieldValue = parentFieldValue;
        }

        public List<Menu> getLstMenu() {
            return lstMenu;
        }

        public void setLstMenu(List<Menu> lstMenu) {
            this.lstMenu = lstMenu;
        }
    }

    public String getMenuInfo() {
        return menuInfo;
    }

    public void setMenuInfo(String menuInfo) {
        this.menuInfo = menuInfo;
    }

    public List<Menu> getLstMenu() {
        return lstMenu;
    }

    public void setLstMenu(List<Menu> lstMenu) {
        this.lstMenu = lstMenu;
    }
}
