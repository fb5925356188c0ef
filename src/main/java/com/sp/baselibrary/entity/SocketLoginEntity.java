/*
 * Carries a single access token string through a package-private field with a getter and a setter.
 */
package com.sp.baselibrary.entity;

public class SocketLoginEntity {
    String accessToken;//Socket 登录权限令牌

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
