/*
 * Keeps an access token together with its refresh token, its lifetime and the time it was saved,
 * as one Serializable record.
 */
package com.peldavik.house.model;

import java.io.Serializable;

public class UserSession implements Serializable{

    //"refresh_token" 用于下次获取token
    private String refresh_token;

    //"expire_in" Token有效时间
    private long expire_in;

    //保存时间
    private long saveTime;

    //"token"
    private String token;

    public long getExpire_in() {
        // An unset or zero lifetime reads as 3600; any other value, negative ones included, is
        // returned unchanged.
        return expire_in ==0? 3600:expire_in;
    }

    public String getRefresh_token() {
        return refresh_token == null ? "" : refresh_token;
    }

    /**
     * Has no fallback, so an unset save time reads 0.
     */
    public long getSaveTime() {
        return saveTime;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setExpire_in(long expire_in) {
        this.expire_in = expire_in;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
