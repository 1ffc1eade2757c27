/*
 * Serializable bundle that keeps the user session, the user id and the IM signature together so
 * they can be passed as one object.
 */
package com.peldavik.house.model;

import java.io.Serializable;

/**
 * 用户登入凭证
 */
public class LoginInfo implements Serializable {
    private UserSession session;
    private String userId;
    private String imSign ;

    public String getImSign() {
        return imSign;
    }

    public String getUserId() {
        return userId;
    }

    public UserSession getUserSession() {
        return session;
    }

    public void setImSign(String imSign) {
        this.imSign = imSign;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserSession(UserSession userSession) {
        this.session = userSession;
    }
}
