/*
 * Cordova plugin that answers two queries from the web page: where the H5 assets live together
 * with their version, and the app's version info. Any other action goes to the base CordovaPlugin.
 */
package com.peldavik.cordovaplugin.version;

import com.alibaba.fastjson.JSON;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.house.version.assets.H5DataManager;
import com.peldavik.house.version.assets.AssetsConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

public class Version extends CordovaPlugin {

    @Override
    public boolean execute(String action, String rawArgs, CallbackContext callbackContext) throws JSONException {
        if (action.equals("checkUpdate")) {

        } else if (action.equals("getAssetsInfo")) {
            String path = H5DataManager.getInstance().getWwwDir().getPath();
            int version = AssetsConfig.getInstance().getH5Version();

            Map<String, Object> data = new HashMap<>();
            // A version of 0 selects the www folder bundled in the APK's assets; any other value
            // uses the H5DataManager directory looked up above.
            if (version == 0) {
                data.put("path", "file:///android_asset/www");
            } else {
                data.put("path", path);
            }
            data.put("version", version);

            // The page receives a JSON string with fields path and version, not a JSON object.
            String result = JSON.toJSONString(data);
            callbackContext.success(result);
            return true;
        } else if (action.equals("getVersionInfo")) {
            String versionInfo = DisplayUtil.getVersionInfo(cordova.getActivity());
            callbackContext.success(versionInfo);
            return true;
        }

        return super.execute(action, rawArgs, callbackContext);
    }
}
