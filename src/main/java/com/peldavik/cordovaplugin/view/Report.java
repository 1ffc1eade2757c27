/*
 * Opens the house report view for the house id the web page passes in "data"; any other action
 * goes to the base plugin.
 */
package com.peldavik.cordovaplugin.view;

import android.app.Dialog;

import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.house.ui.view.HouseReportView;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

public class Report extends CordovaPlugin {

    @Override
    public boolean execute(String action, final String rawArgs, CallbackContext callbackContext) throws JSONException {
        final JSONObject json = new JSONObject(rawArgs);

        if (action.equals("show")) {
            // Read on the calling thread, so a missing "data" or "houseId" throws from execute
            // before anything is scheduled.
            final String houseId = json.getJSONObject("data").getString("houseId");

            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HouseReportView dialog = new HouseReportView(cordova.getActivity());
                    dialog.setHouseId(houseId);
                    // Going through Object lets the instanceof test and the cast compile whatever
                    // HouseReportView's declared type is.
                    if (!((Object) dialog instanceof Dialog)) {
                        dialog.show();
                        return;
                    }
                    VdsAgent.showDialog((Dialog) (Object) dialog);
                }
            });
            return true;

        } else {
            return super.execute(action, rawArgs, callbackContext);
        }
    }
}
