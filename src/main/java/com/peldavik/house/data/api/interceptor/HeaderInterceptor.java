/*
 * Adds shared headers to each outgoing request and registers a fresh request-id with
 * RequestManager for as long as the call runs.
 */
package com.peldavik.house.data.api.interceptor;

import android.text.TextUtils;

import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.RequestManager;
import com.peldavik.house.data.api.comment.UserAgentProvider;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头：User-Agent、登录后的 user-session、当前城市 user-city 以及每个请求的 request-id
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String userAgent = UserAgentProvider.INSTANCE.buildUserAgent();
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }
        String token = SessionManager.getInstance().getToken();
        // A user-session header already set on the request wins; the stored token is added only
        // when it is non-empty and no such header exists.
        if (!TextUtils.isEmpty(token) && chain.request().header("user-session") == null) {
            builder.header("user-session", token);
        }
        // OkHttp rejects a null header value, so the current city id must not be null.
        builder.header("user-city", CityManager.getInstance().getCurrentCityId());
        String requestId = UUID.randomUUID().toString();
        builder.header("request-id", requestId);
        RequestManager.getInstance().addRequestId(requestId);
        // The finally block drops the id whether proceed returns or throws, so RequestManager
        // keeps only the calls still in flight.
        try {
            return chain.proceed(builder.build());
        } finally {
            RequestManager.getInstance().removePending(requestId);
        }
    }
}
