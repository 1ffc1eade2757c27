/*
 * Static helpers that let plugins keep named JS callbacks in a map and fire them many times.
 * register stores a JsCallback under the name taken from the JSON arguments. invoke skips missing
 * entries, and sendCallback posts an OK result whose callback id stays open.
 */
package com.peldavik.cordovaplugin;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 插件回调 JS 的公共方法
 */
public final class CallbackHelper {

    private CallbackHelper() {
    }

    /**
     * 登记 JS 注册的回调，参数形如 {"name":"onItemClick"}，同名的后注册覆盖先注册
     */
    public static void register(Map<String, JsCallback> callbacks, String rawArgs, String callbackId) throws JSONException {
        JSONObject json = new JSONObject(rawArgs);
        // getString throws JSONException when name is missing, and the exception propagates to the
        // plugin's execute.
        callbacks.put(json.getString("name"), new JsCallback(callbackId));
    }

    /**
     * 调用已注册的回调；回调可多次触发，未注册时忽略
     */
    public static void invoke(CordovaWebView webView, JsCallback callback, String message) {
        if (callback == null) {
            return;
        }
        sendCallback(webView, callback.getCallbackId(), message);
    }

    public static void sendCallback(CordovaWebView webView, String callbackId, String message) {
        if (webView == null || callbackId == null) {
            return;
        }
        PluginResult result = new PluginResult(PluginResult.Status.OK, message);
        // Keeping the callback lets the same JS callback id receive later results; without it,
        // Cordova would drop the id after this first message.
        result.setKeepCallback(true);
        webView.sendPluginResult(result, callbackId);
    }
}
