/*
 * Handles the "chatWithHouse" web action by reading a house id from the JSON argument and asking
 * the hosting activity to open that chat.
 */
package com.peldavik.cordovaplugin.chat;

import android.os.RemoteException;

import com.peldavik.house.webview.BaseCordovaActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

public class Chat extends CordovaPlugin {

    @Override
    public boolean execute(final String action, final String data,
            final CallbackContext callbackContext) throws JSONException {
        if (action.equals("chatWithHouse")) {
           // Expects a payload like {"data":{"houseId":"..."}}; a missing key throws JSONException
           // out of execute.
           String houseId = new JSONObject(data).getJSONObject("data").getString("houseId");
           // Under any other host activity no chat opens, but the action still counts as handled.
           if(cordova.getActivity() instanceof BaseCordovaActivity) {
               try {
                   ((BaseCordovaActivity)cordova.getActivity()).openChatById(houseId);
               } catch (RemoteException e) {
                   e.printStackTrace();
                   callbackContext.error(e.toString());
               }
           }

            // No result is sent through callbackContext for this action unless opening the chat fails.
            return true;
        }
        // Other actions fall back to the base plugin's handling.
        return super.execute(action, data, callbackContext);
    }
}
