/*
 * Gson-mapped reply listing directory changes: an error_code, a new sync_id and a DataBean holding
 * two lists, one of department operations and one of user-in-department operations. Each entry
 * carries its own method string, so a consumer dispatches entry by entry rather than list by list.
 * Getters only, so values come from deserialization alone; a list the reply omits stays null.
 */
package com.bellelin.basdk.cmd.response;

import java.util.List;

/**
 * The directory's changes since a sync id, as the web server's /api/dept/op_record answers them (read
 * with Gson); error_code "1" asks for a full sync.
 */
public class BAResponseNTE_GAO_OP_BEAN {

    /**
     * error_code is a String, so the full-sync case from the class comment is matched by string
     * equality with "1", not by numeric comparison.
     */
    private String error_code;
    private String sync_id;
    private DataBean data;

    public String getError_code() {
        return error_code;
    }

    public String getSync_id() {
        return sync_id;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DeptOpBean> dept_op;
        private List<UserDeptOpBean> user_dept_op;

        public List<DeptOpBean> getDept_op() {
            return dept_op;
        }

        public List<UserDeptOpBean> getUser_dept_op() {
            return user_dept_op;
        }

        /**
         * method: add, update or remove.
         */
        public static class DeptOpBean {
            private String dept_id;
            private String parent_id;
            private String name;
            /**
             * As in the full directory reply, order_id is text; numeric ordering needs parsing
             * first.
             */
            private String order_id;
            private String method;

            public String getDept_id() {
                return dept_id;
            }

            public String getParent_id() {
                return parent_id;
            }

            public String getName() {
                return name;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getMethod() {
                return method;
            }
        }

        /**
         * Carries both user_id and dept_id, so one entry describes one user's place in one
         * department, and its method applies to that pairing.
         */
        public static class UserDeptOpBean {
            private String user_id;
            private String dept_id;
            private String name;
            private String order_id;
            private String method;

            public String getUser_id() {
                return user_id;
            }

            public String getDept_id() {
                return dept_id;
            }

            public String getName() {
                return name;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getMethod() {
                return method;
            }
        }
    }
}
