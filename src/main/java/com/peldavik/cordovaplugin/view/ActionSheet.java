/*
 * Shows a native action sheet for the web page and reports the chosen option through a callback
 * the page registered earlier. execute takes either "registerCallback", which stores the page's
 * callback in the callbacks map through CallbackHelper, or "show", which builds the dialog on the
 * UI thread from the "data" array. A click looks up the "onItemClick" entry and invokes it on the
 * webView. Clicks are ignored while no callback has been registered.
 */
package com.peldavik.cordovaplugin.view;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.cordovaplugin.CallbackHelper;
import com.peldavik.cordovaplugin.JsCallback;
import com.peldavik.cordovaplugin.view.dialog.ActionSheetDialog;
import com.peldavik.cordovaplugin.view.model.OptionItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionSheet extends CordovaPlugin {
    /**
     * Created by the first registerCallback and read by the click listener; it stays null until
     * then.
     */
    private Map<String, JsCallback> callbacks;

    private void showSheet(JSONObject object) throws JSONException {
        JSONArray array = object.getJSONArray("data");

        // The anonymous TypeReference subclass keeps the generic element type, so fastjson builds
        // OptionItem objects rather than plain maps.
        Type type = new TypeReference<ArrayList<OptionItem>>(){}.getType();
        ArrayList<OptionItem> options = JSON.parseObject(array.toString(), type);

        if(options == null)
            return;

        ActionSheetDialog dialog = new ActionSheetDialog(cordova.getActivity(), options);
        // A Dialog is shown through VdsAgent, and anything else through its own show().
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }

        dialog.setOnCancelListener(new ActionSheetDialog.OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
        dialog.setOnItemClickListener(new ActionSheetDialog.OnItemClickListener() {
            @Override
            public void onItemClick(OptionItem option) {
                if(callbacks == null)
                    return;

                Map<String, String> map = new HashMap<>();
                map.put("key", option.getKey());
                // The option is serialized on its own, so "data" arrives as a JSON string nested
                // inside the outer JSON, e.g. {"key":"k","data":"{...}"}.
                map.put("data", JSON.toJSONString(option));

                JsCallback callback = callbacks.get("onItemClick");
                CallbackHelper.invoke(webView, callback, JSON.toJSONString(map));
            }
        });
    }

    @Override
    public boolean execute(String action, final String rawArgs, CallbackContext callbackContext) throws JSONException {
        // Parsed up front for every action, so rawArgs that are not a JSON object make execute
        // throw, even for registerCallback.
        final JSONObject json = new JSONObject(rawArgs);

        if (action.equals("show")) {
            // Returns true at once; JSON errors inside showSheet happen later on the UI thread and
            // are only printed, never reported to the page.
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        showSheet(json);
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
