package com.peldavik.multibase.network.retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 服务器地址设置：系统属性 house.server（如 http://127.0.0.1:8080/）设置时，
 * 所有客户端的请求发往该地址，原主机名作为路径的第一段（https://HOST/path → BASE/HOST/path）；
 * 未设置时地址原样使用。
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
     * Sends url to the configured server with its host as the first path segment, keeping the
     * path and query. A ws/wss url gets ws/wss for the server's http/https.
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
        if (url.startsWith("ws")) {
            String ws = System.getProperty(PROPERTY + ".ws");
            base = ws != null ? ws.replaceFirst("/$", "") : base.replaceFirst("^http", "ws");
        }
        if (url.startsWith(base + "/")) {
            return url;
        }
        String hostAndPath = url.substring(schemeEnd + 3);
        // a bare host (https://api.house.example) keeps its root path, as Retrofit's base URL needs
        return base + "/" + hostAndPath + (hostAndPath.indexOf('/') < 0 ? "/" : "");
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
