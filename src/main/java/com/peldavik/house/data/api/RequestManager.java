package com.peldavik.house.data.api;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 记录进行中请求的 request-id，会话刷新时用来判断还有哪些请求未完成
 */
public class RequestManager {

    private static volatile RequestManager instance;
    private final Set<String> pending = Collections.synchronizedSet(new LinkedHashSet<String>());

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    public void addRequestId(String requestId) {
        if (requestId != null) {
            pending.add(requestId);
        }
    }

    public void removePending(String requestId) {
        if (requestId != null) {
            pending.remove(requestId);
        }
    }

    /**
     * The requests still pending are given up: their ids are dropped, so a session refresh does
     * not wait for them.
     */
    public void commitPending() {
        pending.clear();
    }
}
