/*
 * Sends a WeChat SendAuth request and waits on an empty layout for the "send_auth_response"
 * broadcast. The receiver turns the response into this activity's result and finishes. Success
 * gives RESULT_OK with "success" true and the auth code, a user cancel gives RESULT_CANCELED with
 * no extras, and a denial or any other error gives RESULT_OK with "success" false.
 * OneKeyLoginActivity reads these under request code 127.
 */
package com.peldavik.house.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.BaseActivity;

public class WeChatLoginActivity extends BaseActivity {

    private IWXAPI wxApi;

    private AuthResponseReceiver receiver;

    @Override
    protected String getPageName() {
        return "微信登录界面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);

        // The receiver is registered before the request is sent so the response broadcast cannot
        // arrive unheard; onDestroy unregisters it.
        receiver = new AuthResponseReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("send_auth_response");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the export flag is required. Not exported means only this app's
            // broadcasts reach the receiver; below 33 the app's signature permission does the same.
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks WeChat for a code that also grants access to the user's
        // profile.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; each activity instance registers and
        // unregisters its own receiver.
        unregisterReceiver(receiver);
    }

    private class AuthResponseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtils.dismissLoading();
            Intent data = new Intent();
            // The response arrives as a Bundle under "resp", and SendAuth.Resp rebuilds errCode
            // and code from it.
            Bundle bundle = intent.getBundleExtra("resp");
            SendAuth.Resp resp = new SendAuth.Resp(bundle);
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    data.putExtra("success", true);
                    data.putExtra("code", resp.code);
                    WeChatLoginActivity.this.setResult(RESULT_OK, data);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // Cancel sets no "success" extra; OneKeyLoginActivity shows its cancel toast
                    // for RESULT_CANCELED.
                    WeChatLoginActivity.this.setResult(RESULT_CANCELED, data);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    data.putExtra("success", false);
                    WeChatLoginActivity.this.setResult(RESULT_OK, data);
                    break;
                default:
                    data.putExtra("success", false);
                    WeChatLoginActivity.this.setResult(RESULT_OK, data);
                    break;
            }

            // Finishing here delivers the result chosen above to the caller.
            finish();
        }
    }
}
