/*
 * Groups String settings, among them ipSer and portSer, several URLs, clientId, clientSec and
 * iucpVer, together with a nested AccountInfo holding user, pwd and userId. Every value goes in
 * and out through plain getters and setters that do no checking, so an unset field reads as null.
 * Field declarations are placed between the accessors; Java gives their order no effect.
 */
package com.sp.baselibrary.entity;

import java.io.Serializable;

public class IucpInfo implements Serializable {
    private String ipSer;
    /**
     * portSer is a String, so no numeric range or format is checked here; callers must convert it
     * themselves.
     */
    private String portSer;
    private String acc;
    private String addCList;
    private String iucpMsg;
    public String getIucpMsg(){
        return iucpMsg;
    }

    public void setIucpMsg(String iucpMsg){
        this.iucpMsg = iucpMsg;
    }
    private String socketUrl;
    private String clientId;
    private String clientSec;
    private String shareUrl;
    private String detailUrl;

    public String getAddCList() {
        return addCList;
    }

    public void setAddCList(String addCList) {
        this.addCList = addCList;
    }

    public String getIpSer() {
        return ipSer;
    }

    public void setIpSer(String ipSer) {
        this.ipSer = ipSer;
    }

    public String getPortSer() {
        return portSer;
    }

    public void setPortSer(String portSer) {
        this.portSer = portSer;
    }

    public String getAcc() {
        return acc;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSec() {
        return clientSec;
    }

    public void setClientSec(String clientSec) {
        this.clientSec = clientSec;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getSocketUrl() {
        return socketUrl;
    }

    public void setSocketUrl(String socketUrl) {
        this.socketUrl = socketUrl;
    }

    public String getIucpVer() {
        return iucpVer;
    }

    public void setIucpVer(String iucpVer) {
        this.iucpVer = iucpVer;
    }

    private String iucpVer;

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    private String loginUrl;

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    private String userUrl;

    public String getThirdSource() {
        return thirdSource;
    }

    public void setThirdSource(String thirdSource) {
        this.thirdSource = thirdSource;
    }

    private String thirdSource;

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * The setter keeps the given AccountInfo object itself, not a copy, so it stays shared with
     * whoever passed it in.
     */
    private AccountInfo accountInfo;

    /**
     * AccountInfo is a non-static inner class, so each instance holds a hidden reference to an
     * enclosing IucpInfo and must be created through one, as in outer.new AccountInfo().
     * Serializing an AccountInfo therefore also writes that enclosing IucpInfo.
     */
    public class AccountInfo implements Serializable {

        private String user;
        private String pwd;
        private String userId;

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
