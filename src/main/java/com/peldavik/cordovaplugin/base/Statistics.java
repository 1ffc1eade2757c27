/*
 * Forwards analytics calls from JavaScript to Umeng's MobclickAgent. "add" records an event with
 * optional attributes, and "enter" and "leave" mark the start and end of a named page. The args
 * string is parsed as a JSON object and its "name" field is read before the action is checked.
 * Every action, including unrecognised ones, therefore throws JSONException if args is not an
 * object or lacks "name".
 */
package com.peldavik.cordovaplugin.base;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Statistics extends CordovaPlugin {
    @Override
    public boolean execute(String action, String args, CallbackContext callbackContext) throws JSONException {
        JSONObject argsJson = new JSONObject(args);
        String name = argsJson.getString("name");
        if (action.equals("add")) {
            String eventId = argsJson.getString("eventId");
            HashMap<String, String> map = new HashMap<String,String>();
            // A missing or JSON-null "data" field records the event with no attributes.
            if (!argsJson.has("data") || argsJson.isNull("data")) {
                MobclickAgent.onEvent(cordova.getActivity(), eventId);
            } else {
                JSONArray data = argsJson.getJSONArray("data");
                int len = data.length();
                len = len > 10 ? 10 : len; // 最多传递10个键值对
                // Each element is an object from which only the key returned first by keys() is
                // used, e.g. [{"city":"bj"},{"type":"new"}] gives {city=bj, type=new}. A repeated
                // key keeps the later value, and an empty object makes next() throw.
                for (int i = 0; i < len; i++) {
                    JSONObject item = data.getJSONObject(i);
                    Iterator it = item.keys();
                    String key = (String) it.next();
                    String value = item.getString(key);
                    map.put(key, value);
                }
                MobclickAgent.onEvent(cordova.getActivity(), eventId, map);
            }
            return true;
        } else if (action.equals("enter")) {
            MobclickAgent.onPageStart(name);
            return true;
        } else if (action.equals("leave")) {
            MobclickAgent.onPageEnd(name);
            return true;
        }
        return super.execute(action, args, callbackContext);
    }
}
