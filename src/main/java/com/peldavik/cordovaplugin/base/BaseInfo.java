/*
 * Answers the JavaScript action "get" with app and device details. When the hosting activity is a
 * BaseCordovaActivity, that activity builds the reply itself. Otherwise the plugin collects the
 * current city id, LaunchPresenter.launchDuration, app version, device serial, H5 assets version
 * and a fixed build type into a map, and sends it as a fastjson string. Other actions go to the
 * base CordovaPlugin handling.
 */
package com.peldavik.cordovaplugin.base;

import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.index.LaunchPresenter;
import com.peldavik.house.version.assets.AssetsConfig;
import com.peldavik.house.webview.BaseCordovaActivity;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

public class BaseInfo extends CordovaPlugin {

    @Override
    public boolean execute(String action, String args, CallbackContext callbackContext) throws JSONException {
        if (action.equals("get")) {
            // Inside a BaseCordovaActivity the reply is only the getBaseInfoJson() string, not the
            // JSON object below. A RemoteException reaches JavaScript as the error
            // "RemoteException".
            if (cordova.getActivity() instanceof BaseCordovaActivity) {
                try {
                    callbackContext.success(
                            ((BaseCordovaActivity) cordova.getActivity()).getBaseInfoJson());
                } catch (RemoteException e) {
                    e.printStackTrace();
                    callbackContext.error("RemoteException");
                }

            } else {
                Map<String, Object> res = new HashMap<>();
                res.put("cityId", CityManager.getInstance().getCurrentCityId());
                // JavaScript reads the launch duration under the key totalSave, not under its
                // field name.
                res.put("totalSave", LaunchPresenter.launchDuration);
                res.put("version", DisplayUtil.getAppVersion(AppContext.getContext()));
                // buildType is the literal "release" on this branch and is not read from the build
                // configuration.
                res.put("buildType", "release");
                res.put("sn", DisplayUtil.getDeviceSn(AppContext.getContext()));
                res.put("assetsVersion", AssetsConfig.getInstance().getH5Version());
                callbackContext.success(JSON.toJSONString(res));
            }
            // True is returned on both branches, including after the RemoteException error,
            // because the callback has already been answered.
            return true;
        }
        return super.execute(action, args, callbackContext);
    }
}
