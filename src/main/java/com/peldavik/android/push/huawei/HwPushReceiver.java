package com.peldavik.android.push.huawei;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;
import com.peldavik.android.push.TransmitUtil;
import com.peldavik.android.push.core.PushAction;
import com.peldavik.android.push.core.PushManager;
import com.peldavik.android.push.core.PushType;
import com.peldavik.android.push.core.model.PushMessage;
import com.peldavik.android.push.core.model.RegisterResult;

/**
 * Receives HMS push callbacks and rebroadcasts tokens and passthrough messages through
 * TransmitUtil, using the same action names as the Xiaomi receiver.
 */
public class HwPushReceiver extends PushReceiver {

    public static final String TAG = "HwPushReceiver";

    /**
     * Handles notification events.
     *
     * @param context Context
     * @param event   Event type
     * @param extras  {@link Bundle}
     */
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        Log.d(TAG, "onEvent-event: " + event);
        Log.d(TAG, "onEvent-bundle: " + extras.toString());
        if (Event.NOTIFICATION_OPENED.equals(event)) {

        } else if (Event.NOTIFICATION_CLICK_BTN.equals(event)) {

        }
    }

    /**
     * Implements the method for processing passthrough messages
     *
     * @param context Context
     * @param msg     Data
     * @param s       {@link Bundle}
     * @return boolean
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle s) {
        Log.d(TAG, "onPushMsg-bytes: " + new String(msg));
        Log.d(TAG, "onPushMsg-s: " + s);
        String type = PushManager.getTokenType(context);
        // Passthrough messages are forwarded only while the stored token type is "huawei", so a
        // device registered on another channel drops them. The method returns false either way.
        if(!type.equals(PushType.TYPE_HUAWEI)){
            return false;
        }
        TransmitUtil.send(context, PushAction.ACTION_MESSAGE, new PushMessage(null, null, null, new String(msg), null));
        return false;
    }

    /**
     * Called when the push connection state changes
     *
     * @param context Context
     * @param pushState Connection status
     */
    @Override
    public void onPushState(Context context, boolean pushState) {
        Log.d(TAG, "onPushState: " + pushState);
    }

    /**
     * Broadcasts the received token as a register result.
     *
     * @param context Application context
     * @param token   Returned token
     * @param extras  {@link Bundle}
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Log.d(TAG, "onToken-token: " + token);
        Log.d(TAG, "onToken-extras: " + extras.toString());
        // The token is sent on the shared register-result action, tagged "huawei" so listeners can
        // tell the channels apart. The code 0L matches what the Xiaomi receiver sends on success.
        TransmitUtil.send(context,
                PushAction.ACTION_REGISTER_RESULT,
                new RegisterResult(RegisterResult.SUCCESS_CODE, token, null, PushType.TYPE_HUAWEI));
    }
}
