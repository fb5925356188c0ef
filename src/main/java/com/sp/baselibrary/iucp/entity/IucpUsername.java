/*
 * Carries an id and a real name as strings. The name field is spelled realname, all lowercase,
 * unlike realName in NewIucpUsername.
 */
package com.sp.baselibrary.iucp.entity;

public class IucpUsername {
    private String id;
    private String realname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
