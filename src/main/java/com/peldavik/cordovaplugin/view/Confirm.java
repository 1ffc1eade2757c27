/*
 * Shows a native confirm dialog configured from the page's "data" object and forwards button
 * presses to the callback registered under "onItemClick". "registerCallback" must come before
 * "show" for presses to reach the page, because the listener drops them while callbacks is null.
 * The dialog is built on the UI thread, and parse errors there are only printed because execute
 * has already returned true.
 */
package com.peldavik.cordovaplugin.view;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.cordovaplugin.CallbackHelper;
import com.peldavik.cordovaplugin.JsCallback;
import com.peldavik.cordovaplugin.view.dialog.ConfirmDialog;
import com.peldavik.cordovaplugin.view.model.ButtonBean;
import com.peldavik.cordovaplugin.view.model.ConfirmConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

public class Confirm extends CordovaPlugin {
    private Map<String, JsCallback> callbacks;

    private void showConfirm(JSONObject object) throws JSONException {
        JSONObject dataObj = object.getJSONObject("data");
        // Fastjson maps the fields of the "data" object onto ConfirmConfig; a missing "data" key
        // throws JSONException before any dialog exists.
        ConfirmConfig config = JSON.parseObject(dataObj.toString(), ConfirmConfig.class);

        ConfirmDialog dialog = new ConfirmDialog(cordova.getActivity());
        dialog.setConfig(config);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }

        // Attached right after showing, but both steps run in one UI-thread task, so no press can
        // be handled in between.
        dialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(String key, ButtonBean buttonBean) {
                if(callbacks == null)
                    return;

                Map<String, Object> map = new HashMap();
                map.put("key", key);
                // The button bean goes in as an object, so "data" is a nested JSON object here
                // rather than a string.
                map.put("data", buttonBean);

                CallbackHelper.invoke(webView, callbacks.get("onItemClick"), JSON.toJSONString(map));
            }
        });
    }

    @Override
    public boolean execute(String action, final String rawArgs, CallbackContext callbackContext) throws JSONException {
        final JSONObject json = new JSONObject(rawArgs);

        if (action.equals("show")) {
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        showConfirm(json);
                    } catch(JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            return true;
        } else if(action.equals("registerCallback")){
            if(callbacks == null)
                callbacks = new HashMap<>();

            CallbackHelper.register(callbacks, rawArgs, callbackContext.getCallbackId());
            return true;
        } 

        return super.execute(action, rawArgs, callbackContext);
    }
}
