/*
 * Cordova plugin whose only action, show, turns the "data" object into a ShareInfo, adds the
 * decoded image bytes, and opens the share dialog on the UI thread. The JavaScript callback
 * succeeds only when that dialog is dismissed.
 */
package com.peldavik.cordovaplugin.view;

import android.app.Dialog;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.ui.view.pickerview.listener.OnDismissListener;
import com.peldavik.house.share.ShareInfo;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享弹出层
 */

public class ShareDialog extends CordovaPlugin {
    @Override
    public boolean execute(String action, String rawArgs, CallbackContext callbackContext) throws JSONException {
        // Parsed before the action is checked, so a payload that is not a JSON object throws
        // JSONException even for actions passed to the base class.
        JSONObject json = new JSONObject(rawArgs);

        if (action.equals("show")) {
            showShare(json, callbackContext);
            return true;
        }

        return super.execute(action, rawArgs, callbackContext);
    }

    /**
     * 功能描述：显示分享
     *
     * @param json 分享内容与数据
     * @throws JSONException
     */
    private void showShare(JSONObject json, CallbackContext callbackContext) throws JSONException {
        final ShareInfo shareInfo = JSON.parseObject(json.getJSONObject("data").toString(), ShareInfo.class);
        try {
            // A missing or undecodable "img" is caught and ignored, and the dialog still opens
            // without decoded bytes.
            shareInfo.setImgByte(Base64.decode(json.getJSONObject("data").getString("img"), Base64.NO_WRAP));
        } catch (Exception e) {
        }

        // Dialog work must run on the activity's UI thread, and execute returns true before the
        // dialog appears.
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final com.peldavik.house.share.ShareDialog shareInfoDialog = new com.peldavik.house.share.ShareDialog(cordova.getActivity(), shareInfo);
                // Dialog 实例交由 VdsAgent 显示，其他直接显示
                if (!((Object) shareInfoDialog instanceof Dialog)) {
                    shareInfoDialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) (Object) shareInfoDialog);
                }
                // execute sends no result, so the JavaScript side waits until this listener calls
                // success() on dismissal.
                shareInfoDialog.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        callbackContext.success();
                    }
                });
            }
        });
    }
}
