/*
 * Abstract BroadcastReceiver that routes each PushAction broadcast to the matching IPushReceiver
 * callback, which subclasses implement. It compares the intent action against the five constants
 * and unwraps the payload with TransmitUtil.getData. It casts the payload to RegisterResult for
 * registration results and to PushMessage for the other four actions. An action that matches none
 * of them is ignored.
 */
package com.peldavik.android.push.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.peldavik.android.push.TransmitUtil;
import com.peldavik.android.push.core.PushAction;
import com.peldavik.android.push.core.model.PushMessage;
import com.peldavik.android.push.core.model.RegisterResult;

/**
 * 接收
 */
public abstract class PushReceiver extends BroadcastReceiver implements IPushReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action=intent.getAction();
        if(PushAction.ACTION_REGISTER_RESULT.equals(action)){
            // If the payload is of another type, the cast throws ClassCastException inside
            // onReceive, while a null payload reaches the callback as null.
            RegisterResult result= (RegisterResult) TransmitUtil.getData(intent);
            onRegisterResult(context,result);
        }else if(PushAction.ACTION_NOTIFICATION.equals(action)){
            PushMessage message=(PushMessage) TransmitUtil.getData(intent);
            onNotificationReceived(context,message);
        }else if(PushAction.ACTION_NOTIFICATION_CLICK.equals(action)){
            PushMessage message=(PushMessage) TransmitUtil.getData(intent);
            onNotificationClicked(context,message);
        }else if(PushAction.ACTION_NOTIFICATION_CLEAN.equals(action)){
            PushMessage message=(PushMessage) TransmitUtil.getData(intent);
            onNotificationCleared(context,message);
        }else if(PushAction.ACTION_MESSAGE.equals(action)){
            PushMessage message=(PushMessage) TransmitUtil.getData(intent);
            onMessageReceived(context,message);
        }
    }
}
