// Stand-in for the Aliyun mobile push SDK (not served): a device without the push service; every call fails.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

/**
 * Every call of the returned service fails with code -1 and getDeviceId is empty, unlike the
 * Aliyun SDK, whose service registers with its push servers.
 */
public class PushServiceFactory {
    private static final String NO_SERVICE = "push service not available";

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void register(Context context, CommonCallback callback) {
            callback.onFailed("-1", NO_SERVICE);
        }

        @Override
        public String getDeviceId() {
            return "";
        }

        @Override
        public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
            callback.onFailed("-1", NO_SERVICE);
        }

        @Override
        public void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
            callback.onFailed("-1", NO_SERVICE);
        }
    };

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
