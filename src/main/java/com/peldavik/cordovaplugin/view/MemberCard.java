/*
 * Shows a member card dialog for the web page: either a user's profile or a house agent's card,
 * chosen by the "type" field. The calling thread parses "type", the nested "data" object and the
 * optional "houseId". The UI thread builds and shows the dialog. Only the user card gets a button
 * listener, which opens a chat for the house through the hosting BaseCordovaActivity. No callback
 * is registered, so nothing is reported back to the page.
 */
package com.peldavik.cordovaplugin.view;

import android.app.Dialog;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.data.model.User;
import com.peldavik.house.ui.dialog.AgentCardDialog;
import com.peldavik.house.ui.dialog.UserInfoDialog;
import com.peldavik.house.webview.BaseCordovaActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberCard extends CordovaPlugin {

    private void showMemberCard(JSONObject object) throws JSONException {
        JSONObject dataObj = object.getJSONObject("data");
        // "type" and the inner "data" object are required; if either is missing, execute throws
        // JSONException.
        String type = dataObj.getString("type");
        JSONObject data = dataObj.getJSONObject("data");

        String houseId = "";
        try {
            // Any failure, including a missing key, leaves houseId as the empty string, and
            // openChatById then receives that empty string.
            houseId = dataObj.getString("houseId");
        } catch (Exception e) {
            // "houseId" is optional
        }

        final String finalHouseId = houseId;
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the exact string "user" selects the user dialog; any other type, including
                // a different case, is parsed as a HouseAgent.
                if("user".equals(type)) {
                    User user = JSON.parseObject(data.toString(), User.class);
                    UserInfoDialog dialog = new UserInfoDialog(cordova.getActivity(), user);
                    if (!(dialog instanceof Dialog)) {
                        dialog.show();
                    } else {
                        VdsAgent.showDialog((Dialog) dialog);
                    }

                    dialog.setOnButtonClickListener(new UserInfoDialog.OnButtonClickListener() {
                        // Starts at 0, so the first click always passes; it lives in this
                        // listener, so each dialog keeps its own timer.
                        long lastClickTime;

                        @Override
                        public void onClick() {
                            // The dialog is dismissed before the time check, so even a click
                            // dropped as too soon closes it.
                            dialog.dismiss();

                            long currentTime = System.currentTimeMillis();
                            //忽略 1000毫秒内的无效点击
                            if (currentTime - lastClickTime < 1000) {
                                return;
                            }
                            lastClickTime = currentTime;

                            // When the host activity is not a BaseCordovaActivity, a click only
                            // closes the dialog.
                            if(cordova.getActivity() instanceof BaseCordovaActivity) {
                                try {
                                    ((BaseCordovaActivity) cordova.getActivity()).openChatById(finalHouseId);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } else {
                    HouseAgent agent = JSON.parseObject(data.toString(), HouseAgent.class);
                    AgentCardDialog dialog = new AgentCardDialog(cordova.getActivity(), agent);
                    if (!(dialog instanceof Dialog)) {
                        dialog.show();
                        return;
                    }
                    VdsAgent.showDialog((Dialog) dialog);
                }
            }
        });
    }

    @Override
    public boolean execute(String action, final String rawArgs, CallbackContext callbackContext) throws JSONException {
        final JSONObject json = new JSONObject(rawArgs);

        if (action.equals("show")) {
            showMemberCard(json);
            return true;
        }

        return super.execute(action, rawArgs, callbackContext);
    }


}
