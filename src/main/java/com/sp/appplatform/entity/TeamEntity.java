/*
 * Groups a user's team by relation into lower, same-level and upper users, each list mapped from
 * the JSON keys down, same and upper under both fastjson and Gson.
 */
package com.sp.appplatform.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.sp.baselibrary.entity.UserEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable only as far as UserEntity is, since the lists hold it.
 */
public class TeamEntity implements Serializable {
    /**
     * 下级
     */
    @JSONField(name = "down")
    @SerializedName("down")
    private List<UserEntity> downUsers;

    /**
     * 同级
     */
    @JSONField(name = "same")
    @SerializedName("same")
    private List<UserEntity> sameUsers;

    /**
     * 上级
     * */
    @JSONField(name = "upper")
    @SerializedName("upper")
    private List<UserEntity> upperUsers;

    /**
     * Null when the down key was absent, so callers should check before iterating.
     */
    public List<UserEntity> getDownUsers() {
        return downUsers;
    }

    public void setDownUsers(List<UserEntity> downUsers) {
        this.downUsers = downUsers;
    }

    public List<UserEntity> getSameUsers() {
        return sameUsers;
    }

    public void setSameUsers(List<UserEntity> sameUsers) {
        this.sameUsers = sameUsers;
    }

    public List<UserEntity> getUpperUsers() {
        return upperUsers;
    }

    public void setUpperUsers(List<UserEntity> upperUsers) {
        this.upperUsers = upperUsers;
    }
}
