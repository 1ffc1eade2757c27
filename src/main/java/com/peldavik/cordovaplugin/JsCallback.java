package com.peldavik.cordovaplugin;

/**
 * JS 通过 registerCallback 注册的回调，对应一个 Cordova 回调 id
 */
public class JsCallback {

    private final String callbackId;

    public JsCallback(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getCallbackId() {
        return callbackId;
    }
}
