/*
 * Cordova plugin that forwards page requests to the native navigation bar of the hosting
 * BaseCordovaActivity. JSON arguments are parsed on the calling thread, and the bar change is
 * posted to the UI thread. Success is returned without waiting for that change. Button taps come
 * back through setButtonData, which fires the callback stored under onItemClick.
 */
package com.peldavik.cordovaplugin.navbar;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.peldavik.cordovaplugin.CallbackHelper;
import com.peldavik.cordovaplugin.JsCallback;
import com.peldavik.cordovaplugin.navbar.model.NavBarConfig;
import com.peldavik.house.webview.BaseCordovaActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面控制原生导航栏：show / update 形如 {"skin":"green","data":{left,center,right}}，hide 隐藏；
 * 导航栏按钮点击通过 registerCallback 注册的 "onItemClick" 回调给页面
 */
public class NavBar extends CordovaPlugin {

    /**
     * Filled only by registerCallback and read only by setButtonData, under the key onItemClick.
     */
    private final Map<String, JsCallback> callbacks = new HashMap<>();

    /**
     * 导航栏按钮被点击，json 为 {"data": 被点击的按钮配置}
     */
    public void setButtonData(String json) {
        CallbackHelper.invoke(webView, callbacks.get("onItemClick"), json);
    }

    @Override
    public boolean execute(final String action, String rawArgs, CallbackContext callbackContext) throws JSONException {
        // Handled before the host check, so callbacks can be registered even when the activity is
        // not a BaseCordovaActivity.
        if (action.equals("registerCallback")) {
            CallbackHelper.register(callbacks, rawArgs, callbackContext.getCallbackId());
            return true;
        }
        Activity activity = cordova.getActivity();
        if (!(activity instanceof BaseCordovaActivity)) {
            // Returning false makes Cordova report the action as invalid for any other kind of
            // host activity.
            return false;
        }
        final BaseCordovaActivity host = (BaseCordovaActivity) activity;
        if (action.equals("show") || action.equals("update")) {
            JSONObject json = new JSONObject(rawArgs);
            final String skin = json.optString("skin", "");
            JSONObject data = json.optJSONObject("data");
            // A missing or non-object data field yields a default NavBarConfig instead of a parse
            // failure.
            final NavBarConfig config = data == null ? new NavBarConfig()
                    : JSON.parseObject(data.toString(), NavBarConfig.class);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The same parsed config goes to setNavBar for show and to updateNavBar for
                    // update.
                    if (action.equals("show")) {
                        host.setNavBar(config, skin);
                    } else {
                        host.updateNavBar(config, skin);
                    }
                }
            });
            // Success is reported right after posting, before the UI thread has applied the
            // change.
            callbackContext.success();
            return true;
        } else if (action.equals("hide")) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    host.hideNavBar();
                }
            });
            callbackContext.success();
            return true;
        }
        return false;
    }
}
