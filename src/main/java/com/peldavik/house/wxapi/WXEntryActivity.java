/*
 * Receives WeChat SDK callbacks and relays login results inside the app as a broadcast. Both
 * onCreate and onNewIntent hand the incoming intent to the SDK, which calls back onReq or onResp
 * on this activity. onResp packs a matching response into a Bundle, broadcasts it under
 * ACTION_SEND_AUTH_RESPONSE and then closes the activity.
 */
package com.peldavik.house.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

    public static final String LOG_TAG = "WXEntryActivity";
    /**
     * Action set on every relayed response broadcast; the response Bundle travels in the "resp"
     * extra.
     */
    public static final String ACTION_SEND_AUTH_RESPONSE = "send_auth_response";

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The wxApi created here is reused by onNewIntent for later intents.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        wxApi.handleIntent(getIntent(), this);

    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Intents delivered to the already running instance go through the same SDK dispatch as
        // the first one.
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(LOG_TAG, "onReq: ");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(LOG_TAG, "onResp: " + baseResp);

        // Auth responses are relayed whatever their errCode, so receivers must check it
        // themselves.
        if(baseResp instanceof SendAuth.Resp){
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;

            Bundle resp = new Bundle();
            authResp.toBundle(resp);

            Intent intent = new Intent();
            intent.putExtra("resp",resp);

            intent.setAction(ACTION_SEND_AUTH_RESPONSE);
            // Restricting the broadcast to this package keeps the response out of other apps'
            // receivers.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }

        // -2: the user cancelled
        else if(baseResp.errCode == -2)
        {
            // Other response types with any other errCode are only logged, never broadcast.
            Bundle resp = new Bundle();
            baseResp.toBundle(resp);

            Intent intent = new Intent();
            intent.putExtra("resp",resp);

            intent.setAction(ACTION_SEND_AUTH_RESPONSE);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        // Reached after every response, so the activity does not stay open once one is handled.
        finish();
    }
}
