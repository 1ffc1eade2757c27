package com.peldavik.house.chat;

import com.peldavik.chatuikit.remote.ChatManager;
import com.peldavik.house.JobTestSupport;

/** The session the login screens leave (seed user 1, nickname 看房人), then the rebind of the chat socket that storing the login does (SessionManager.persistLoginInfo). */
final class SignIn {

    private SignIn() {
    }

    static void seedUser() {
        JobTestSupport.signIn();
        ChatManager.Companion.rebindAccount();
    }
}
