/*
 * Cordova plugin whose setData action reads data.color and applies it to the activity's status bar
 * on the UI thread. The string "transparent" selects a transparent bar, and any other value goes
 * to StatusBarUtil.setColor as given.
 */
package com.peldavik.cordovaplugin.view;

import com.peldavik.base.util.StatusBarUtil;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 状态栏
 */

public class StatusBar extends CordovaPlugin {
    @Override
    public boolean execute(String action, String rawArgs, CallbackContext callbackContext) throws JSONException {
        if (action.equals("setData")) {
            JSONObject json = new JSONObject(rawArgs);
            // Throws JSONException when data or color is missing, so nothing is scheduled.
            String color = json.getJSONObject("data").getString("color");
            if ("transparent".equals(color)) {
                cordova.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StatusBarUtil.setTransparent(cordova.getActivity());
                    }
                });
            } else {

                cordova.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StatusBarUtil.setColor(cordova.getActivity(), color);
                    }
                });
            }

            // No result is sent to callbackContext, so JavaScript gets neither success nor error.
            return true;
        }

        return super.execute(action, rawArgs, callbackContext);
    }
}
