/*
 * Shows a native input prompt for the web page and sends the entered text back through the
 * callback registered as "onItemClick". "show" builds a PromptDialog from the "data" object on the
 * UI thread and keeps it in promptDialog. "hide" later dismisses that dialog, also on the UI
 * thread. Input is dropped while no callback has been registered.
 */
package com.peldavik.cordovaplugin.view;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.cordovaplugin.CallbackHelper;
import com.peldavik.cordovaplugin.JsCallback;
import com.peldavik.cordovaplugin.view.dialog.PromptDialog;
import com.peldavik.cordovaplugin.view.model.PromptConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

public class Prompt extends CordovaPlugin {
    private Map<String, JsCallback> callbacks;
    /**
     * Holds the most recently shown dialog so "hide" can reach it; showPrompt sets it and hide
     * clears it.
     */
    private PromptDialog promptDialog;

    private void showPrompt(JSONObject object) throws JSONException {
        JSONObject dataObj = object.getJSONObject("data");
        PromptConfig config = JSON.parseObject(dataObj.toString(), PromptConfig.class);

        // Each show replaces the reference, so a later hide dismisses only the newest dialog.
        promptDialog = new PromptDialog(cordova.getActivity());
        promptDialog.setConfig(config);

        // The listener is attached before the dialog is shown.
        promptDialog.setOnInputListener(new PromptDialog.OnInputListener() {
            @Override
            public void onInput(String key, String input) {
                if(callbacks == null)
                    return;

                Map<String, Object> result = new HashMap<>();
                Map<String, Object> data = new HashMap<>();
                data.put("input", input);

                // The payload is {"key":key,"data":{"input":text}}.
                result.put("key", key);
                result.put("data", data);

                CallbackHelper.invoke(webView, callbacks.get("onItemClick"), JSON.toJSONString(result));
            }
        });

        if (!(promptDialog instanceof Dialog)) {
            promptDialog.show();
            return;
        }
        VdsAgent.showDialog((Dialog) promptDialog);
    }

    @Override
    public boolean execute(String action, final String rawArgs, CallbackContext callbackContext) throws JSONException {
        final JSONObject json = new JSONObject(rawArgs);

        if (action.equals("show")) {
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        showPrompt(json);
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
        } else if(action.equals("hide")) {
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Show and hide touch the field only on the UI thread, so they never
                    // interleave. The null check makes a second hide, or a hide before any show,
                    // do nothing.
                    if(promptDialog != null){
                        promptDialog.dismiss();
                        promptDialog = null;
                    }
                }
            });

            return true;
        }

        return super.execute(action, rawArgs, callbackContext);
    }


}
