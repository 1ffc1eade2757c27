/*
 * Answers the JavaScript action "get" with the house, activity and knowledge counts returned by
 * BadgeCounts, nested under data.found and serialized by fastjson. Any other action is handed to
 * the base CordovaPlugin handling.
 */
package com.peldavik.cordovaplugin.badges;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

/**
 * 获取徽章信息
 */
public class Badges extends CordovaPlugin {
    @Override
    public boolean execute(String action, String args, CallbackContext callbackContext) throws JSONException {
        if (action.equals("get")) {
            Map<String, Object> res = new HashMap<>();
            Map<String, Object> data = new HashMap<>();
            Map<String, Object> found = new HashMap<>();
            found.put("house", BadgeCounts.getHouseCount());
            found.put("activity", BadgeCounts.getActivityCount());
            found.put("knowledge", BadgeCounts.getKnowledgeCount());
            data.put("found", found);
            res.put("data", data);
            // The reply is a JSON string, not a JSONObject, so JavaScript must parse it, e.g.
            // {"data":{"found":{"house":2,"activity":0,"knowledge":1}}}.
            callbackContext.success(JSON.toJSONString(res));
            return true;
        }
        return super.execute(action, args, callbackContext);
    }
}
