// Part of the push channel stand-ins (Xiaomi, Huawei): hands a channel's answer to the app's receivers of the channel's type.
package com.peldavik.house.stub.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * A channel's service finds the receivers of its type among those the app's manifest declares and
 * calls each on the main thread, as the SDKs do with their results.
 */
public final class AppReceivers {

    public interface Call<T> {
        void on(T receiver);
    }

    private AppReceivers() {
    }

    public static <T extends BroadcastReceiver> void deliver(Context context, Class<T> type, Call<T> call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                ActivityInfo[] receivers = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
                for (ActivityInfo info : receivers == null ? new ActivityInfo[0] : receivers) {
                    Class<?> declared = Class.forName(info.name);
                    if (type.isAssignableFrom(declared)) {
                        call.on(type.cast(declared.newInstance()));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
