/*
 * Builds intents for the general web page activity and launches them. newIntent stores the url and
 * title extras, and newShareIntent also adds the ShareInfo under shareObj. Every start, open and
 * startWith method ends in startActivity, either directly or through startIfLoggedIn. When login
 * is needed and the session is not logged in, only the login screen opens and the requested page
 * is dropped, so the user must open it again.
 */
package com.peldavik.house.webview;

import android.content.Context;
import android.content.Intent;

import com.peldavik.house.account.OneKeyLoginActivity;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.share.ShareInfo;

/**
 * 通用H5页面（Cordova），带导航栏；各处通过下面的静态方法打开。
 * 需要登录的页面在未登录时先打开登录页，登录后由用户重新进入。
 */
public class WebViewActivity extends CommonWebViewActivity {

    public static Intent newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * 带分享按钮的页面，地址取自分享信息
     */
    public static Intent newShareIntent(Context context, ShareInfo shareInfo) {
        // The url and title come from the ShareInfo, so the page shown and the share data always
        // match.
        Intent intent = newIntent(context, shareInfo.getUrl(), shareInfo.getTitle());
        intent.putExtra("shareObj", shareInfo);
        return intent;
    }

    public static void start(Context context, String url) {
        // A missing title is passed as an empty string, not null.
        context.startActivity(newIntent(context, url, ""));
    }

    public static void start(Context context, String url, String title) {
        context.startActivity(newIntent(context, url, title));
    }

    public static void start(Context context, String url, boolean needLogin) {
        startIfLoggedIn(context, newIntent(context, url, ""), needLogin);
    }

    public static void start(Context context, ShareInfo shareInfo, boolean needLogin) {
        startIfLoggedIn(context, newShareIntent(context, shareInfo), needLogin);
    }

    /**
     * open, startWithUrl, startWithTitle, startWithLogin, startWithShare and startHelpPage only
     * forward to the matching start overload.
     */
    public static void open(Context context, String url) {
        start(context, url);
    }

    public static void open(Context context, String url, String title) {
        start(context, url, title);
    }

    public static void startWithUrl(Context context, String url) {
        start(context, url);
    }

    public static void startWithTitle(Context context, String url, String title) {
        start(context, url, title);
    }

    public static void startWithLogin(Context context, String url, boolean needLogin) {
        start(context, url, needLogin);
    }

    public static void startWithShare(Context context, ShareInfo shareInfo, boolean needLogin) {
        start(context, shareInfo, needLogin);
    }

    public static void startHelpPage(Context context, String url) {
        start(context, url);
    }

    private static void startIfLoggedIn(Context context, Intent intent, boolean needLogin) {
        // With needLogin false the session is never checked and the page opens whatever the login
        // state.
        if (needLogin && !SessionManager.getInstance().isLoggedIn()) {
            context.startActivity(new Intent(context, OneKeyLoginActivity.class));
            return;
        }
        context.startActivity(intent);
    }
}
