/*
 * Receives callbacks from the Tencent XG push SDK and turns them into the app's own model objects,
 * handing them on through TransmitUtil.transmit under a PushAction constant. Text messages, shown
 * notifications, and clicked or cleared notifications become PushMessage instances, while
 * registration outcomes become RegisterResult instances tagged with the provider name "xinge".
 * Unregistration and tag callbacks are only written to the debug log. Only text messages are
 * filtered by the provider recorded in PushManager; the notification and registration callbacks
 * forward whatever arrives.
 */
package com.peldavik.android.push.xg;

import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.peldavik.android.push.TransmitUtil;
import com.peldavik.android.push.core.PushAction;
import com.peldavik.android.push.core.PushManager;
import com.peldavik.android.push.core.model.PushMessage;
import com.peldavik.android.push.core.model.RegisterResult;

public class XGPushReceiver extends XGPushBaseReceiver {
    public static final String LOG_TAG = "TPushReceiver";

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // Only forward messages while XinGe is the active push provider
        String pushProvider = PushManager.getTokenType(context);
        if (!pushProvider.equals("xinge")) {
            return;
        }
        // Pass-through messages have no id, title or notification body, so the first three
        // arguments are null and the message content fills the fourth slot, which the notification
        // callbacks leave null; custom content goes last in every case.
        PushMessage pushMessage = new PushMessage(null, null,
                null, message.getContent(), message.getCustomContent());
        TransmitUtil.transmit(context, PushAction.ACTION_MESSAGE, pushMessage);
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult result) {
        if (context == null || result == null) {
            return;
        }
        // The numeric message id is converted to a string so clicked and shown notifications build
        // the same PushMessage shape.
        PushMessage pushMessage = new PushMessage(String.valueOf(result.getMsgId()),
                result.getTitle(), result.getContent(), null, result.getCustomContent());
        String action;
        // 0: notification clicked, 2: notification cleared
        if (result.getActionType() == 0L) {
            action = PushAction.ACTION_NOTIFICATION_CLICK;
        } else if (result.getActionType() == 2L) {
            action = PushAction.ACTION_NOTIFICATION_CLEAN;
        } else {
            // Any other action type is dropped without forwarding anything.
            return;
        }
        TransmitUtil.transmit(context, action, pushMessage);
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {
        if (context == null || result == null) {
            return;
        }
        Log.d(LOG_TAG, "onNotifactionShowedResult: " + result.toString());
        // Shown notifications are always forwarded under ACTION_NOTIFICATION, with no check of the
        // active provider.
        PushMessage pushMessage = new PushMessage(String.valueOf(result.getMsgId()),
                result.getTitle(), result.getContent(), null, result.getCustomContent());
        TransmitUtil.transmit(context, PushAction.ACTION_NOTIFICATION, pushMessage);
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        // An errorCode of 0 forwards the SDK token under RegisterResult.SUCCESS_CODE. Any other
        // code is forwarded as the result code itself, with a null token and an empty string in
        // the third slot.
        if (errorCode == 0) {
            String token = message.getToken();
            RegisterResult result = new RegisterResult(RegisterResult.SUCCESS_CODE, token, null, "xinge");
            TransmitUtil.transmit(context, PushAction.ACTION_REGISTER_RESULT,
                    result);
        } else {
            RegisterResult result = new RegisterResult(errorCode, null, "", "xinge");
            TransmitUtil.transmit(context, PushAction.ACTION_REGISTER_RESULT,
                    result);
        }
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        // Unregistration is not forwarded; only a success text, or a failure text with the error
        // code appended, is logged.
        String text = (errorCode == 0) ? "反注册成功" : "反注册失败" + errorCode;
        Log.d(LOG_TAG, text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        // Tag results are logged with the tag name in quotes, and the error code is added on
        // failure; nothing is transmitted.
        String text = (errorCode == 0) ? "\"" + tagName + "\"设置成功" : "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        Log.d(LOG_TAG, text);
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        // Mirrors onSetTagResult for deletions, and is likewise only logged.
        String text = (errorCode == 0) ? "\"" + tagName + "\"删除成功" : "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        Log.d(LOG_TAG, text);
    }
}
