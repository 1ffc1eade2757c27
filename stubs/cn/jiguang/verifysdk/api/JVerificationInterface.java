// Stand-in for JiGuang JVerification one-tap login (not served): no operator verification here, so it reports itself unavailable.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    /** Failure codes of the SDK: pre-login failed, token fetch failed. */
    private static final int PRE_LOGIN_FAILED = 7001;
    private static final int LOGIN_AUTH_FAILED = 6001;

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(PRE_LOGIN_FAILED, "verification not available");
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        listener.onResult(LOGIN_AUTH_FAILED, "verification not available", null);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }
}
