// Stand-in for the GrowingIO SDK (not served): events go nowhere; the device id is a random id kept for the process.
package com.growingio.android.sdk.collection;

import org.json.JSONObject;

import java.util.UUID;

public class GrowingIO {

    private static final GrowingIO INSTANCE = new GrowingIO();

    private final String deviceId = UUID.randomUUID().toString();

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public void track(String event, JSONObject variable) {
    }

    public String getDeviceId() {
        return deviceId;
    }
}
