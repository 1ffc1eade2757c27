/*
 * Shows a multi-choice list dialog, either for the web page through execute or for native callers
 * through the static openMultiSelect. Both paths fill a MultiSelectDialog with the options and
 * preselection from MultiSelectData and map the dialog's selected indices back onto that option
 * list. The plugin path sends the keys of the chosen options to the "onDone" callback registered
 * beforehand. The static path hands whole OptionItem objects to a SelectListener. Cancelling sends
 * the page an empty list, or calls onCancel for native callers.
 */
package com.peldavik.cordovaplugin.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.cordovaplugin.CallbackHelper;
import com.peldavik.cordovaplugin.JsCallback;
import com.peldavik.cordovaplugin.view.dialog.MultiSelectDialog;
import com.peldavik.cordovaplugin.view.model.MultiSelectData;
import com.peldavik.cordovaplugin.view.model.OptionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiSelect extends CordovaPlugin {
    private Map<String, JsCallback> callbacks;

    /**
     * Runs on the UI thread; the options list is captured by the confirm listener, so the dialog's
     * indices refer to this same list.
     */
    private void showSelector(MultiSelectData config) {
        List<OptionItem> options = config.getDatas();

        MultiSelectDialog dialog = new MultiSelectDialog(cordova.getActivity());
        dialog.setOptions(options);
        dialog.setSelected(config.getSelect());

        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }

        dialog.setOnConfirmListener(new MultiSelectDialog.OnConfirmListener() {
            @Override
            public void onConfirm(List<Integer> selected) {
                if(callbacks == null)
                    return;

                Map<String, Object> result = new HashMap<>();
                Map<String, Object> data = new HashMap<>();
                List<String> select = new ArrayList<>();
                // Each index is used directly on options, so it must be within its size; e.g.
                // selected [0,2] over keys a, b, c sends ["a","c"].
                for(int index : selected){
                    select.add(options.get(index).getKey());
                }

                data.put("select", select);
                result.put("data", data);

                // The payload is {"data":{"select":[keys]}}; cancel below uses the same shape with
                // an empty list.
                CallbackHelper.invoke(webView, callbacks.get("onDone"), JSON.toJSONString(result));
            }
        });

        dialog.setOnDialogCancelListener(new MultiSelectDialog.OnDialogCancelListener() {
            @Override
            public void onCancel() {
                if(callbacks == null)
                    return;

                Map<String, Object> result = new HashMap<>();
                Map<String, Object> data = new HashMap<>();
                data.put("select", new ArrayList<String>());
                result.put("data", data);

                CallbackHelper.invoke(webView, callbacks.get("onDone"), JSON.toJSONString(result));
            }
        });
    }

    private void showMultiSelect(JSONObject object) throws JSONException {
        JSONObject dataObj = object.getJSONObject("data");
        // Parsing runs on the calling thread, so malformed data throws from execute before any
        // dialog is created.
        MultiSelectData config = JSON.parseObject(dataObj.toString(), MultiSelectData.class);

        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSelector(config);
            }
        });
    }

    @Override
    public boolean execute(String action, final String rawArgs, CallbackContext callbackContext) throws JSONException {
        final JSONObject json = new JSONObject(rawArgs);

        if (action.equals("show")) {
           // Falls out of the if chain to the final return true.
           showMultiSelect(json);
        } else if(action.equals("registerCallback")){
            if(callbacks == null)
                callbacks = new HashMap<>();

            CallbackHelper.register(callbacks, rawArgs, callbackContext.getCallbackId());
            return true;
        } else {
            return super.execute(action, rawArgs, callbackContext);
        }

        return true;
    }

    /**
     * Unlike the plugin path, this shows the dialog directly on the caller's thread with a fixed
     * title, button texts and colors. listener is called without a null check, so a listener is
     * required.
     */
    public static void openMultiSelect(Context context, MultiSelectData config, final SelectListener listener){
        final List<OptionItem> options = config.getDatas();

        MultiSelectDialog dialog = new MultiSelectDialog(context);
        dialog.setOptions(options);
        dialog.setSelected(config.getSelect());
        dialog.setTitle("配套设施");
        dialog.setClearText("清除");
        dialog.setClearColor(Color.parseColor("#666666"));
        dialog.setConfirmText("完成");
        dialog.setConfirmColor(Color.parseColor("#00AB84"));

        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }

        dialog.setOnConfirmListener(new MultiSelectDialog.OnConfirmListener() {
            @Override
            public void onConfirm(List<Integer> selected) {
                List<OptionItem> select = new ArrayList<>();
                for(int index : selected){
                    select.add(options.get(index));
                }

                listener.onConfirm(select);
            }
        });

        dialog.setOnDialogCancelListener(new MultiSelectDialog.OnDialogCancelListener() {
            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    /**
     * Callback for openMultiSelect: onConfirm receives the chosen OptionItem objects in the order
     * of the dialog's indices; onCancel runs when the dialog is cancelled.
     */
    public interface SelectListener {
        void onConfirm(List<OptionItem> selected);

        void onCancel();
    }
}
