/*
 * transmit accepts a PushMessage or a RegisterResult and passes it to send. send wraps it in an
 * Intent for the given action and broadcasts that Intent. getData reads the object back on the
 * receiving side from the same extra key.
 */
package com.peldavik.android.push;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.peldavik.android.push.core.model.PushMessage;
import com.peldavik.android.push.core.model.RegisterResult;

/**
 * 把各推送通道的结果以本应用内广播转给 PushReceiver，数据放在 extra "data" 中
 */
public final class TransmitUtil {

    private static final String EXTRA_DATA = "data";

    private TransmitUtil() {
    }

    public static void send(Context context, String action, Parcelable data) {
        Intent intent = new Intent(action);
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_DATA, data);
        context.sendBroadcast(intent);
    }

    public static void transmit(Context context, String action, PushMessage message) {
        send(context, action, message);
    }

    public static void transmit(Context context, String action, RegisterResult result) {
        send(context, action, result);
    }

    /**
     * 取出广播中的数据
     */
    public static Parcelable getData(Intent intent) {
        // Returns null when the extra is absent; the caller must cast to the type that was sent.
        return intent.getParcelableExtra(EXTRA_DATA);
    }
}
