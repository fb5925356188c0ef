/*
 * Holds three strings received from the page: an app id, an API key and a secret key. No value is
 * checked, so any of them may be null or empty.
 */
package com.sp.baselibrary.entity;

/**
 * 网页传来的百度语音配置
 */
public class BaiduSpeechConfigEntity {
    private String appid;
    private String apiKey;
    private String secretKey;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
