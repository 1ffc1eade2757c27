/*
 * Lets other components bind to this service and read app state through the binder that onBind
 * returns. That binder is an InfoStub whose methods read the session, city, launch and
 * message-count singletons at the moment each call arrives. The service caches nothing, so every
 * answer reflects the current values.
 */
package com.peldavik.house.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.peldavik.base.util.AppContext;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.index.LaunchPresenter;
import com.peldavik.house.messagecenter.MessageCountManager;
import com.peldavik.house.version.assets.AssetsConfig;
import com.peldavik.multibase.utils.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述 : 应用服务，提供常用数据
 */

public class BaseInfoService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return infoBinder;
    }

    /**
     * Every bind gets this single stub instance. Calls from another process run on binder threads,
     * so the singletons they read are accessed off the main thread.
     */
    private final InfoInterface.InfoStub infoBinder = new InfoInterface.InfoStub() {
        @Override
        public boolean isLoggedIn() throws RemoteException {
            return SessionManager.getInstance().isLoggedIn();
        }

        @Override
        public String getSessionToken() throws RemoteException {
            return SessionManager.getInstance().getToken();
        }

        @Override
        public String getUserId() throws RemoteException {
            return SessionManager.getInstance().getUserId();
        }

        @Override
        public String getBaseInfoJson() throws RemoteException {
            // Puts six values into a map and serializes it with fastjson, so a client reads the
            // keys cityId, totalSave, version, buildType, sn and assetsVersion from one JSON
            // string. buildType is always the literal release.
            Map<String, Object> map = new HashMap<>();
            map.put("cityId", CityManager.getInstance().getCurrentCityId());
            map.put("totalSave", LaunchPresenter.launchDuration);
            map.put("version", DeviceUtil.getVersionName(AppContext.getContext()));
            map.put("buildType", "release");
            map.put("sn", DeviceUtil.getDeviceId(AppContext.getContext()));
            map.put("assetsVersion", AssetsConfig.getInstance().getH5Version());
            return JSON.toJSONString(map);
        }

        @Override
        public long getUnreadMessageCount() throws RemoteException {
            return MessageCountManager.getInstance().getCount();
        }

        // Returns LaunchPresenter.launchDone, the flag saying whether launch has completed.
        @Override
        public boolean isFeatureEnabled() throws RemoteException {
            return LaunchPresenter.launchDone;
        }
    };
}
