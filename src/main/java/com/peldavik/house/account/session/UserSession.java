/*
 * Serializable pair of access token and refresh token, held inside LoginInfo and copied into the
 * "session" prefs by SessionManager.saveSession.
 */
package com.peldavik.house.account.session;

import java.io.Serializable;

public class UserSession implements Serializable {
    private String refresh_token;
    private String token;

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken() {
        return token;
    }

    public void setRefresh_token(String refreshToken) {
        refresh_token = refreshToken;
    }

    public void setToken(String value) {
        token = value;
    }
}
