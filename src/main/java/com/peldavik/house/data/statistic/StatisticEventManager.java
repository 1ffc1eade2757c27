/*
 * Records statistic events and uploads the log files they are written to. trackEvent adds the
 * user, device, city, model and current time to an event, turns it into one JSON string and writes
 * it through XLog under the "Statistic" tag. uploadLog flushes XLog, collects the .xlog files in
 * the XLog directory and uploads one of them, deleting it once the server confirms. share only
 * requests share JSON for a URL and logs the response or error. The class is a stateless eager
 * singleton reached through getInstance.
 */
package com.peldavik.house.data.statistic;

import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.FileUtils;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.xlog.XLog;
import com.peldavik.multibase.utils.DeviceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计事件管理器
 */

public class StatisticEventManager {
    private static final String TAG = "EventManager";

    private StatisticEventManager() {
    }

    private static final StatisticEventManager INSTANCE = new StatisticEventManager();

    public static StatisticEventManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param eventId 事件id
     * @param extras  附加参数
     */
    public void trackEvent(String eventId, Map<String, String> extras) {
        // The extras map is nested under "params"; the other keys come from the current session,
        // device, city and clock at call time.
        Map<String, Object> param = new HashMap<>();
        param.put("eventId", eventId);
        param.put("params", extras);
        param.put("userId", SessionManager.getInstance().getUserId());
        param.put("time", System.currentTimeMillis());
        param.put("deviceId", DeviceUtil.getDeviceId(AppContext.getContext()));
        param.put("cityId", CityManager.getInstance().getCurrentCityId());
        param.put("mobileType", Build.MODEL);
        XLog.log("Statistic", JSON.toJSONString(param));
    }

    public void uploadLog() {
        Log.d(TAG, "uploadLog: ");
        // Flushed first so records still buffered by XLog reach disk before the directory is
        // scanned.
        XLog.flush(false);
        try {
            File dir = FileUtils.getXLogDir();
            if (!dir.exists())
                return;
            File[] files = dir.listFiles();
            final List<File> xlogs = new ArrayList<>();
            // Subdirectories and non-.xlog files are skipped, so the list holds only plain .xlog
            // files in listing order.
            for (File file : files) {
                if (file.isDirectory())
                    continue;
                if (!file.getName().endsWith(".xlog"))
                    continue;
                xlogs.add(file);
                Log.d(TAG, "uploadLog: " + file.getName());
            }
            if (xlogs.size() == 0)
                return;
            // Only the last file in listing order is uploaded per call, so other files wait for
            // later calls; the same list is captured so the success callback deletes exactly that
            // file.
            ApiClient2.getInstance().uploadReportFile(xlogs.get(xlogs.size() - 1)).subscribe(it -> onXlogUploaded(xlogs, it),
                    it -> onXlogUploadError(it));

        } catch (Exception e) {
            // Any failure during the scan or subscribe is logged and swallowed, so callers never
            // see it.
            Log.e("事件manager", e.getMessage());
        }
    }

    private static void onXlogUploaded(List<File> xlogs, Boolean uploaded) throws Exception {
        // When the server reports false, the file is kept and can be sent again on a later call.
        if (uploaded) {
            Log.d(TAG, "uploadXLog: Success");
            xlogs.get(xlogs.size() - 1).delete();
        }
    }

    private static void onXlogUploadError(Throwable error) throws Exception {
        Log.e(TAG, "uploadXLog: error:" + error.getMessage());
    }

    public void share(String url, String media) {
        // The response is only logged; nothing is returned to the caller.
        ApiClient2.getInstance().getShareJson(url).subscribe(it -> onShareSuccess(it), it -> onShareError(it));
    }

    private static void onShareSuccess(JSONObject response) throws Exception {
        Log.d("分享成功", response.toString());
    }

    private static void onShareError(Throwable error) throws Exception {
        Log.e("分享动作失败", error.getMessage());
    }

}
