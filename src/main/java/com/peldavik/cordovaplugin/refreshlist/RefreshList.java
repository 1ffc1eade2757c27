/*
 * Passes page actions to one lazily created RefreshListController: show and registerCallback
 * create it on demand, resetListData hands it a new listData array, and destroy tears it down on
 * the UI thread.
 */
package com.peldavik.cordovaplugin.refreshlist;

import com.peldavik.cordovaplugin.CallbackHelper;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可下拉刷新列表
 */
public class RefreshList extends CordovaPlugin {

    private static final String TAG = "RefreshList";
    private RefreshListController helper;


    @Override
    public boolean execute(String action, String args, CallbackContext context) throws JSONException {
        if (action.equals("show")) {
            JSONObject json = new JSONObject(args);

            // show and registerCallback share this lazy creation, so callbacks registered before
            // the first show attach to the same controller.
            if (helper == null) {
                helper = new RefreshListController(cordova, webView);
            }

            helper.show(json, context);

            return true;
        } else if (action.equals("loadData")) {
            return true;
        } else if (action.equals("resetListData")) {
            JSONObject json = new JSONObject(args);
            JSONArray listData = json.getJSONArray("listData");

            // Returning false makes Cordova report the action as invalid when nothing has been
            // shown or registered yet.
            if (helper == null) return false;

            helper.updateData(listData);

            return true;
        } else if (action.equals("destroy")) {
            if (helper == null) return false;
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // helper is not cleared after destroy, so a later show reuses the same
                    // controller object.
                    helper.destroy();
                }
            });
            return true;
        } else if (action.equals("registerCallback")) {
            if (helper == null) {
                helper = new RefreshListController(cordova, webView);
            }
            CallbackHelper.register(helper.getCallbacks(), args, context.getCallbackId());
            return true;
        }

        return false;
    }


}
