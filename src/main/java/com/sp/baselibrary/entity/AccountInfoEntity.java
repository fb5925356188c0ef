/*
 * Mutable bean describing one login account for a data source. It holds credentials for either
 * login type and bases equality and hashing on all seven fields.
 */
package com.sp.baselibrary.entity;

import java.util.Objects;

/**
 * 环境对应的登录账号信息。type 0 为账号密码登录，其它为手机号验证码登录。
 * equals compares every field, so two entries are the same account only when all of them agree.
 */
public class AccountInfoEntity {
    private String account;
    private String pwd;
    private String phoneNumber;
    private String phoneCode;
    private String dataSource; //数据库id
    private String dataSourceName;
    private int type;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check also rejects null.
        if (!(o instanceof AccountInfoEntity)) return false;
        AccountInfoEntity that = (AccountInfoEntity) o;
        // Objects.equals treats two nulls as equal, so fields left unset match each other. A
        // changed pwd or phoneCode makes a different entry.
        return type == that.type
                && Objects.equals(account, that.account)
                && Objects.equals(pwd, that.pwd)
                && Objects.equals(phoneNumber, that.phoneNumber)
                && Objects.equals(phoneCode, that.phoneCode)
                && Objects.equals(dataSource, that.dataSource)
                && Objects.equals(dataSourceName, that.dataSourceName);
    }

    /**
     * Hashes the same seven fields as equals, so equal entries hash alike and collapse into one in
     * hash-based sets and maps. Changing a field after insertion changes the hash, so the entry
     * may no longer be found.
     */
    @Override
    public int hashCode() {
        return Objects.hash(account, pwd, phoneNumber, phoneCode, dataSource, dataSourceName, type);
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDataSourceName() {
        return dataSourceName;
    }

    public void setDataSourceName(String dataSourceName) {
        this.dataSourceName = dataSourceName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
