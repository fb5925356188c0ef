/*
 * Plain data holder for one person in contact and department lists: ids, name and pinyin, phone
 * numbers and email, department and post, status, avatar, several date strings, and a collect
 * flag. Every value is a String except collect, so no parsing or validation happens here. It
 * reports a fixed item type to multi-type list adapters, and it is Serializable so a whole
 * instance can travel as one object.
 */
package com.sp.baselibrary.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * 用户（通讯录、部门成员等）。在部门列表里作为用户行（DeptAndUserAdapter.TYPE_USER）。
 */
public class UserEntity implements MultiItemEntity, Serializable {
    /**
     * userId and uId are separate fields with separate accessors; nothing here keeps them in step.
     */
    private String userId;
    private String eNum;
    private String name;
    private String pinyin;
    private String sex;
    private String cellphone;
    private String telephone;
    private String email;
    private String deptname;
    private String postname;
    /**
     * status is free text; no set of allowed values is enforced here.
     */
    private String status;
    private String avatar;
    /**
     * birthday, inDate and contractExpireDate are raw strings in whatever format the source
     * supplied; nothing converts them to dates.
     */
    private String birthday;
    private String inDate;
    private String contractExpireDate;
    private String urgentContactNumber;
    private String aliasname;
    private String uId;
    private String uName;
    /**
     * Defaults to false until setCollect is called; it is the only field that is not a String.
     */
    private boolean collect;

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    /**
     * Returns 1 for every instance, so every user row gets the same view type whatever its field
     * values.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The accessor names keep the lowercase first letter of the field (geteNum, getuId, getuName),
     * and frameworks that derive property names from accessors see them in that form.
     */
    public String geteNum() {
        return eNum;
    }

    public void seteNum(String eNum) {
        this.eNum = eNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getPostname() {
        return postname;
    }

    public void setPostname(String postname) {
        this.postname = postname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getContractExpireDate() {
        return contractExpireDate;
    }

    public void setContractExpireDate(String contractExpireDate) {
        this.contractExpireDate = contractExpireDate;
    }

    public String getUrgentContactNumber() {
        return urgentContactNumber;
    }

    public void setUrgentContactNumber(String urgentContactNumber) {
        this.urgentContactNumber = urgentContactNumber;
    }

    public String getAliasname() {
        return aliasname;
    }

    public void setAliasname(String aliasname) {
        this.aliasname = aliasname;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getuName() {
        return uName;
    }

    public void setuName(String uName) {
        this.uName = uName;
    }

    public boolean isCollect() {
        return collect;
    }
}
