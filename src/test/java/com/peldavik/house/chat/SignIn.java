package com.peldavik.house.chat;

import com.peldavik.chatuikit.remote.ChatManager;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.account.session.LoginInfo;
import com.peldavik.house.account.session.UserSession;

/** The session the login screens leave (seed user 1, nickname 看房人), then LoginActivity.onLoginSuccess's rebind of the chat socket. */
final class SignIn {

    private SignIn() {
    }

    static void seedUser() {
        UserSession session = new UserSession();
        session.setToken("test-token");
        LoginInfo info = new LoginInfo();
        info.setUserId("1");
        info.setSession(session);
        SessionManager.getInstance().setLoginInfo(info);
        SessionManager.getInstance().setUser(ApiClient2.getInstance().getUser().blockingFirst());
        ChatManager.Companion.rebindAccount();
    }
}
