/*
 * Lists the actions available on one table record. tableid and recordid name the record, and each
 * Action holds an id, a display name, a class code and a template. The codes are strings, so
 * callers compare them as text, for example "1".equals(action.getActClass()).
 */
package com.sp.baselibrary.entity;

import java.util.List;

/**
 * 表记录的可用动作
 */
public class TableActionEntity {
    private String tableid;
    private String recordid;
    /**
     * Null until set, so check for null before iterating.
     */
    private List<Action> actions;

    /**
     * 动作：actClass "1" 打开表单（template 为 "high" 时用高级模板），"2"/"3" 为其它动作。
     */
    public static class Action {
        private String actid;
        private String actName;
        /**
         * The class code and template are stored as received; this class itself never branches on
         * them.
         */
        private String actClass;
        private String template;

        public String getActid() {
            return actid;
        }

        public void setActid(String actid) {
            this.actid = actid;
        }

        public String getActName() {
            return actName;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        public String getActClass() {
            return actClass;
        }

        public void setActClass(String actClass) {
            this.actClass = actClass;
        }

        public String getTemplate() {
            return template;
        }

        public void setTemplate(String template) {
            this.template = template;
        }
    }

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public List<Action> getActions() {
        return actions;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }
}
