/*
 * Gives Glide a cache key equal to the image URL with its sessionid and stamp query parameters cut
 * out, so one image fetched under different sessions or stamps shares one cache entry. getCacheKey
 * removes the segment found by deleteToken, then the one found by deleteStamp, which cuts
 * sessionid first so both searches see the same text.
 */
package com.sp.baselibrary.net;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * 缓存键中去掉 sessionid 和 stamp 参数的 GlideUrl
 */
public class GlideUrlWithoutSession extends GlideUrl {
    private String mUrl;

    public GlideUrlWithoutSession(String url) {
        super(url);
        mUrl = url;
    }

    @Override
    public String getCacheKey() {
        // For "h/a.jpg?sessionid=abc&stamp=9&w=1" the first cut removes "sessionid=abc&" and the
        // second "stamp=9&", giving "h/a.jpg?w=1"; an empty segment leaves the string unchanged.
        return mUrl.replace(deleteToken(),"").replace(deleteStamp(),"");
    }

    private String deleteToken(){
        String sessionID = "?sessionid=";
        if(mUrl.indexOf("?sessionid=")>=0){
            sessionID = "?sessionid=";
        }else{
            sessionID = "&sessionid=";
        }
        int pos = mUrl.indexOf(sessionID);
        String tokenID = "";
        if(pos!=-1) {
            int index = mUrl.indexOf("&", pos + 1);
            if(index!=-1){
                tokenID = mUrl.substring(pos + 1, index + 1);
            }else{
                tokenID = mUrl.substring(pos);
            }
        }
        return tokenID;
    }

    /**
     * Same cutting rule as deleteToken, applied to the stamp parameter of the URL with the
     * sessionid parameter already cut out.
     */
    private String deleteStamp(){
        String url = mUrl.replace(deleteToken(),"");
        String sessionID = "?stamp=";
        if(url.indexOf("?stamp=")>=0){
            sessionID = "?stamp=";
        }else{
            sessionID = "&stamp=";
        }
        int pos = url.indexOf(sessionID);
        String stampID = "";
        if(pos!=-1) {
            int index = url.indexOf("&", pos + 1);
            if(index!=-1){
                stampID = url.substring(pos + 1, index + 1);
            }else{
                stampID = url.substring(pos);
            }
        }
        return stampID;
    }
}
