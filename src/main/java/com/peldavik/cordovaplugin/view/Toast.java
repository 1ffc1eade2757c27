/*
 * Cordova plugin with two actions, both run on the UI thread after execute has returned true. show
 * parses "data" into a ToastConfig and displays it through ToastUtils, and hide removes the
 * current toast.
 */
package com.peldavik.cordovaplugin.view;

import com.alibaba.fastjson.JSON;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.cordovaplugin.view.model.ToastConfig;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Toast
 */

public class Toast extends CordovaPlugin {
    @Override
    public boolean execute(String action, String rawArgs, final CallbackContext callbackContext) throws JSONException {
        // Declared final so the Runnable can read it. A non-object payload throws here before any
        // action is matched.
        final JSONObject json = new JSONObject(rawArgs);
        if (action.equals("show")) {
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        showToast(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callbackContext.error("JSONException");
                    }
                }
            });
            return true;
        } else if (action.equals("hide")) {
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // hide reads no arguments and sends no result, though rawArgs must still parse
                    // as a JSON object.
                    ToastUtils.hide();
                }
            });
            return true;
        }

        return super.execute(action, rawArgs, callbackContext);
    }

    /**
     * 功能描述：显示toast
     *
     * @param json toast数据
     * @throws JSONException
     */
    private void showToast(JSONObject json) throws JSONException {
        // fastjson copies the fields of "data" onto ToastConfig; the timeout and icon are read
        // from it below.
        final ToastConfig toastConfig = JSON.parseObject(json.getJSONObject("data").toString(), ToastConfig.class);
        // A zero timeout shows plain text. Any other value only selects the icon variant, which is
        // called with LENGTH_SHORT rather than the timeout.
        if(toastConfig.getTimeout() == 0){
            ToastUtils.showText(cordova.getActivity(), toastConfig.getText());
        }else {
            ToastUtils.showWithIcon(cordova.getActivity(), toastConfig.getIcon(), toastConfig.getText(), android.widget.Toast.LENGTH_SHORT);
        }
    }
}
