package com.peldavik.android.push;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

/**
 * 把各推送通道收到的内容以应用内广播转给 PushReceiver
 */
public class TransmitUtil {

    private static final String EXTRA_DATA = "push_data";

    /**
     * 发送广播，只发给本应用
     */
    public static void transmit(Context context, String action, Parcelable data) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_DATA, data);
        context.sendBroadcast(intent);
    }

    /**
     * 取出广播携带的内容
     */
    public static Parcelable a(Intent intent) {
        return intent.getParcelableExtra(EXTRA_DATA);
    }
}
