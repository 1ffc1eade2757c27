package com.peldavik.multibase.network.retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 服务器地址设置：系统属性 house.server（如 http://127.0.0.1:8080/）设置时，
 * 所有客户端的主机指向该地址，路径保持不变；未设置时地址原样使用。
 */
public final class ServerHost {

    public static final String PROPERTY = "house.server";

    private ServerHost() {
    }

    /**
     * The configured base URL without a trailing slash, or null when the property is unset.
     */
    public static String get() {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.trim().isEmpty()) {
            return null;
        }
        base = base.trim();
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    /**
     * Replaces scheme, host and port of url with the configured server and keeps the path and
     * query. A ws/wss url gets ws/wss for the server's http/https.
     */
    public static String rewrite(String url) {
        String base = get();
        if (base == null || url == null) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', schemeEnd + 3);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        if (url.startsWith("ws")) {
            base = base.replaceFirst("^http", "ws");
        }
        return base + path;
    }

    /**
     * Rewrites absolute request urls (such as @Url downloads) the same way.
     */
    public static Interceptor interceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String url = rewrite(request.url().toString());
                HttpUrl target = url == null ? null : HttpUrl.parse(url);
                if (target != null && !target.equals(request.url())) {
                    request = request.newBuilder().url(target).build();
                }
                return chain.proceed(request);
            }
        };
    }
}
