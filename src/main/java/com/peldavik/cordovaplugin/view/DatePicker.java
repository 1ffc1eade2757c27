/*
 * Opens a native date picker for the web page and returns the result through the callback
 * registered as "onDone". "show" reads type, min, max and date from the "data" object on the
 * calling thread, then builds and shows the TimePickerView on the UI thread. A confirmed pick
 * sends the chosen time in milliseconds. Cancelling sends an empty "select" list through the same
 * callback, so the page tells the two cases apart by which field is present.
 */
package com.peldavik.cordovaplugin.view;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.peldavik.base.ui.view.pickerview.TimePickerView;
import com.peldavik.cordovaplugin.CallbackHelper;
import com.peldavik.cordovaplugin.JsCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

public class DatePicker extends CordovaPlugin {
    private Map<String, JsCallback> callbacks;

    private void showPicker(int type, long min, long max, long date) {
        // Only type 2 gives a year-month-day picker; any other value, including the default 1,
        // shows year and month only.
        TimePickerView.Type pickerType = type == 2? TimePickerView.Type.YEAR_MONTH_DAY : TimePickerView.Type.YEAR_MONTH;

        // All three inputs are epoch milliseconds, turned into calendars in the device's default
        // time zone.
        Calendar minCal = Calendar.getInstance();
        minCal.setTimeInMillis(min);
        Calendar maxCal = Calendar.getInstance();
        maxCal.setTimeInMillis(max);
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTimeInMillis(date);

        TimePickerView pvTime = new TimePickerView.Builder(cordova.getActivity(), (mdate, v) -> {
            // The payload is {"data":{"date":millis}}; nothing is sent if no callback was
            // registered.
            long millis = mdate.getTime();

            Map<String, Object> data = new HashMap<>();
            data.put("date", millis);

            Map<String, Object> result = new HashMap<>();
            result.put("data", data);

            if(callbacks == null)
                return;

            CallbackHelper.invoke(webView, callbacks.get("onDone"), JSON.toJSONString(result));
        }).setType(pickerType)
                .setCancelListener(() -> {
                    if(callbacks == null)
                        return;

                    Map<String, Object> result = new HashMap<>();
                    Map<String, Object> data = new HashMap<>();
                    // Cancel reuses onDone with {"data":{"select":[]}} instead of a separate
                    // callback.
                    data.put("select", new ArrayList<String>());
                    result.put("data", data);
                    CallbackHelper.invoke(webView, callbacks.get("onDone"), JSON.toJSONString(result));
                })
                .setCyclic(false)//循环与否
                .setRangeDate(minCal, maxCal)//设置时间的起止日期
                .setDividerVisible(true)//设置分割线的可见
                .setDate(dateCal)//设置默认选中的时间
                .setShowLabel(false)
                .build();

        if (!(pvTime instanceof Dialog)) {
            pvTime.show();
            return;
        }
        VdsAgent.showDialog((Dialog) pvTime);
    }

    private void showDatePicker(JSONObject object) throws JSONException {
        JSONObject dataJson = object.getJSONObject("data");

        int dtype = 1;
        // getInt throws when "type" is absent or not a number, which lands in the catch and keeps
        // 1.
        try {
            dtype = dataJson.getInt("type");
        } catch (JSONException e) {
            // "type" is optional, keep the default
        }
        final int type = dtype;
        // These three are required: a missing or non-numeric one throws out of execute before
        // anything is shown.
        final long min = dataJson.getLong("min");
        final long max = dataJson.getLong("max");
        final long date = dataJson.getLong("date");

        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPicker(type, min, max, date);
            }
        });
    }

    @Override
    public boolean execute(String action, final String rawArgs, CallbackContext callbackContext) throws JSONException {
        final JSONObject json = new JSONObject(rawArgs);

        if (action.equals("show")) {
            showDatePicker(json);
            return true;
        } else if(action.equals("registerCallback")){
            if(callbacks == null)
                callbacks = new HashMap<>();

            CallbackHelper.register(callbacks, rawArgs, callbackContext.getCallbackId());
            return true;
        }

        // An empty action is accepted and does nothing.
        if(action.equals("")) {
            return true;
        }

        return super.execute(action, rawArgs, callbackContext);
    }


}
