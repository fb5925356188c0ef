/*
 * Gson-mapped tree of departments: the top level holds a sync_id and a list of DeptBean, and each
 * DeptBean holds its users and, recursively, its own sub_dept list. Every class has getters but no
 * setters, so values come only from deserialization. A list the reply leaves out stays null rather
 * than empty.
 */
package com.bellelin.basdk.cmd.response;

import java.util.List;

/**
 * The directory as the web server's /imapp/depts answers it (read with Gson): departments with their
 * users and sub-departments.
 */
public class BAResponseNTE_GAO_BEAN {

    private String sync_id;
    private List<DeptBean> data;

    public String getSync_id() {
        return sync_id;
    }

    public List<DeptBean> getData() {
        return data;
    }

    public static class DeptBean {
        private String dept_id;
        private String name;
        /**
         * order_id is a String, so sorting on it compares text: "10" sorts before "9" unless the
         * value is parsed to a number first.
         */
        private String order_id;
        private List<UsersBean> users;
        /**
         * sub_dept makes DeptBean recursive, so a walk over the tree must descend level by level
         * and handle a null list at each level.
         */
        private List<DeptBean> sub_dept;

        public String getDept_id() {
            return dept_id;
        }

        public String getName() {
            return name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public List<DeptBean> getSub_dept() {
            return sub_dept;
        }

        public static class UsersBean {
            private String userid;
            private String name;
            private String order_id;

            public String getUserid() {
                return userid;
            }

            public String getName() {
                return name;
            }

            public String getOrder_id() {
                return order_id;
            }
        }
    }
}
