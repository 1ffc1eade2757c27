/*
 * Exposes file-transfer actions to the web page. "registerCallback" stores the calling JavaScript
 * callback id under a transfer key. "upload" hands the parsed JSON to uploadFile on Cordova's
 * thread pool. "abort" parses a JSON array of keys for abortTransfers, and "abortAll" is accepted
 * as handled.
 */
package com.peldavik.cordovaplugin.file;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileTransfer extends CordovaPlugin {

    /**
     * Maps a transfer key to the callback id that registered for its progress; created on first
     * registration.
     */
    private Map<String, String> progressCallbackIds;

    private void abortTransfers(final JSONArray keys) {
    }

    private void uploadFile(JSONObject json, final CallbackContext callbackContext) {

    }

    /**
     * Payload shape is {"name":"onProgress","argv":{"key":"..."}}; any other name is ignored
     * without error.
     */
    private void registerProgressCallback(JSONObject json, CallbackContext callbackContext) throws JSONException {
        String action = json.getString("name");
        if ("onProgress".equals(action)) {
            JSONObject argv = json.getJSONObject("argv");
            String key = argv.getString("key");
            if (progressCallbackIds == null) {
                progressCallbackIds = new HashMap<>();
            }
            String callbackId = callbackContext.getCallbackId();
            // Registering the same key again replaces the earlier callback id.
            progressCallbackIds.put(key, callbackId);
        }
    }

    @Override
    public boolean execute(String action, String args, CallbackContext callbackContext) throws JSONException {
        if (action.equals("registerCallback")) {
            JSONObject json = new JSONObject(args);
            registerProgressCallback(json, callbackContext);
            return true;
        } else if (action.equals("upload")) {
            final JSONObject json = new JSONObject(args);

            // Runs on the thread pool, so execute returns before the upload work starts.
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    uploadFile(json, callbackContext);
                }
            });
            return true;
        } else if (action.equals("abort")) {
            final JSONArray keys = new JSONArray(args);
            abortTransfers(keys);
            return true;
        } else if (action.equals("abortAll")) {
            return true;
        }
        // Returning false tells Cordova the action is not recognised.
        return false;
    }
}
