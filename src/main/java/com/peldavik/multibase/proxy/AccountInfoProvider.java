/*
 * Lets shared module code read the current account's identity, token, profile, city, channel and
 * base url, plus the application Context, without depending on the host app's classes.
 */
package com.peldavik.multibase.proxy;

import android.content.Context;

/**
 * 由主工程提供的账号信息
 */
public interface AccountInfoProvider {

    String getUserId();

    String getToken();

    String getPhone();

    String getNickname();

    String getAvatarUrl();

    String getCityId();

    String getChannel();

    String getBaseUrl();

    Context getAppContext();
}
