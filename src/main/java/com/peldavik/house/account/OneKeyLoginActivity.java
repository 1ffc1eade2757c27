/*
 * Drives the carrier one-key flow with the JVerification SDK: onCreate reads createFrom and builds
 * the presenter, startPreLogin checks the network, preLogin's callback styles and opens the auth
 * page, and the auth callback hands the token to LoginPresenter. LoginView callbacks from the
 * presenter either finish with a result or open BindPhoneActivity or CompleteInfoActivity.
 * onActivityResult routes request codes 120, 121, 122 and 127, so those codes must match the ones
 * used to start each screen.
 */
package com.peldavik.house.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.config.H5UrlBuilder;
import com.peldavik.house.ui.activity.BaseActivity;

import download.model.DownloadPath;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Hosts one-key login: pre-login, then the auth page, then server login through LoginPresenter. A
 * failure before the server call hands over to LoginActivity, whose result is passed back. The caller
 * gets RESULT_OK with "isNew" false after login, "isNew" true after binding or completing info,
 * and RESULT_CANCELED on back.
 */
public class OneKeyLoginActivity extends BaseActivity implements LoginView {

    /**
     * Event id sent to MobclickAgent by trackLoginEvent for every login step tracked here.
     */
    public static final String LOGIN_EVENT = "login";
    protected NavigationView navigation;
    private LoginPresenter presenter;
    /**
     * Extra key written by launch and read in onCreate; its value is forwarded to the server login
     * calls and to LoginActivity.
     */
    private static final String PARAM_CREATE_FROM = "params-create-from";
    private String TAG = "OneKeyLoginActivity";

    /**
     * Replaced in onCreate by the launch extra, which getStringExtra returns as null when the
     * caller set none.
     */
    private String createFrom = "";

    private void initView() {
        TextView tvAgree = findViewById(R.id.login_agree);
        // The agreement string resource holds HTML markup, which Html.fromHtml turns into styled
        // text.
        tvAgree.setText(Html.fromHtml(getString(R.string.login_agree)));
    }

    private void startPreLogin(){
        // The loading toast is dismissed in onPreLoginResult once preLogin answers.
        ToastUtils.showLoadingText(OneKeyLoginActivity.this, "数据加载中");
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(this);
        // When the SDK reports the environment cannot verify, preLogin is skipped and the SMS
        // login screen opens at once.
        if (!verifyEnable) {
            Toast.makeText(this, "当前网络环境不支持认证", Toast.LENGTH_SHORT).show();
            fallbackToPhoneLogin();
            return;
        }
        //调用预登陆
        JVerificationInterface.preLogin(this, 5000, this::onPreLoginResult);
    }

    /**
     * Opens LoginActivity with the same createFrom under request code 120. This screen finishes
     * when its result comes back.
     */
    private void fallbackToPhoneLogin() {
        hideLoading();
        LoginActivity.startForResult(this, 120,createFrom);

    }

    /**
     * Only code 6000 goes on to the server login with the token; every other code, such as a
     * closed or failed auth page, falls back to LoginActivity.
     */
    private void onLoginAuthResult(int code, String token, String operator) {
        if (code == 6000) {
            Log.d(TAG, "code=" + code + " ,operator=" + operator);
            presenter.loginByPhone(token, createFrom);
        } else {
            fallbackToPhoneLogin();
        }
    }

    /**
     * The auth page styling is applied before loginAuth so the page opens with it; any code other
     * than 7000 falls back to LoginActivity instead of opening the page.
     */
    private void onPreLoginResult(int code, String message) {
        ToastUtils.dismissLoading();
        configureAuthUi();
        if (code != 7000) {
            fallbackToPhoneLogin();
        } else {
            // 预登录成功后拉起授权页面
            JVerificationInterface.loginAuth(OneKeyLoginActivity.this, true, this::onLoginAuthResult);

        }
    }

    /**
     * Builds the auth page look: a "其他方式登录" text view centred horizontally 330 dp from the top,
     * plus colours, texts, images and offsets for logo, number, slogan, button and privacy line.
     */
    private void configureAuthUi() {
        //自定义布局
        TextView mCustomBtn2 = new TextView(OneKeyLoginActivity.this);
        mCustomBtn2.setText("其他方式登录");
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeParams.setMargins(0, DensityUtil.dp2px(OneKeyLoginActivity.this,330),0,0);

        mCustomBtn2.setLayoutParams(relativeParams);
        //添加自定义view到授权页面
        JVerifyUIConfig.Builder builder4 = new JVerifyUIConfig.Builder();
        builder4.addCustomView(mCustomBtn2, true, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });

        JVerifyUIConfig authPageUIConfig = new JVerifyUIConfig.Builder()
                /***************************授权页背景图设置*************************/
                .setAuthBGImgPath("main_bg")

                /***************************导航栏设置*************************/
                .setNavColor(0XFF00AB84)//导航栏颜色
                .setNavText("登录")//导航栏文字
                .setNavTextColor(Color.WHITE)//导航栏文字颜色
                .setNavReturnImgPath("umcsdk_return_bg")//导航栏返回按钮图标路径
                /***************************logo设置*************************/
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(false)

                /***************************号码栏设置*************************/
                .setNumberColor(0XFF333333)//号码字体颜色

                /***************************登录按钮设置*************************/
                .setLogBtnText("一键快捷登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath("green_corner_btn")

                /***************************隐私栏设置*************************/
                .setAppPrivacyOne("《示例家园用户协议》", H5UrlBuilder.getUserAgreementUrl())
                .setAppPrivacyTwo("《示例家园隐私协议》", H5UrlBuilder.getPrivacyAgreementUrl())
                .setAppPrivacyColor(0XFF666666, 0XFF00AB84)
                .setPrivacyTextSize(12)
                .setPrivacyCheckboxSize(16)
                //uncheckedImgPath为选择框未选中状态下的图片，checkedImgPath为选中状态下的图片
                .setUncheckedImgPath("umcsdk_uncheck_image")
                .setCheckedImgPath("umcsdk_check_image")

                /***************************slogan设置*************************/

                .setSloganTextColor(0XFF999999)
                .setLogoOffsetY(50)
                .setLogoImgPath("logo_cm")
                .setNumFieldOffsetY(170)
                .setSloganOffsetY(230)
                .setLogBtnOffsetY(254)
                .setNumberSize(18)
                .setPrivacyState(false)//默认是否勾选协议,false不勾选
                .setNavTransparent(false)//导航栏不透明
                .addCustomView(mCustomBtn2,true,new JVerifyUIClickCallback(){
                    @Override
                    public void onClicked(Context context, View view) {

                    }
                })
                .setPrivacyOffsetY(30)
                .build();

        // Registers the config with the SDK so the next loginAuth call uses it.
        JVerificationInterface.setCustomUIWithConfig(authPageUIConfig);
    }

    /**
     * The caller receives this screen's outcome under requestCode in its own onActivityResult.
     */
    public static void launch(Activity activity, int requestCode,String createFrom) {
        Intent starter = new Intent(activity, OneKeyLoginActivity.class);
        starter.putExtra(PARAM_CREATE_FROM,createFrom);
        activity.startActivityForResult(starter, requestCode);
    }


    /**
     * A null or empty message falls back to a default text. The screen finishes without setResult,
     * so the caller gets RESULT_CANCELED.
     */
    @Override
    public void onLoginFailed(String message) {
        if (TextUtils.isEmpty(message)) {
            message = "登录失败，请重试...";
        }
        ToastUtils.showIconToast(this, getResources().getString(R.string.icon_error), message, Toast.LENGTH_SHORT);
        finish();
    }

    /**
     * Request code 122 comes back through onActivityResult, which returns the result with isNew
     * true.
     */
    @Override
    public void onGoToCompleteInfo() {
        trackLoginEvent("手机号登录", "完善个人信息");
        Intent intent = new Intent(this, CompleteInfoActivity.class);
        startActivityForResult(intent, 122);
    }

    /**
     * Left empty: the presenter's loading calls have no visible effect on this screen.
     */
    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void showErrorRes(int resId) {
        ToastUtils.showIconToastRes(OneKeyLoginActivity.this, R.string.icon_error, resId, Toast.LENGTH_SHORT);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onViewReady() {

    }

    /**
     * Goes through onBackPressed so the navigation bar's back also sets RESULT_CANCELED and tracks
     * the exit.
     */
    @Override
    public void onNavigationBack() {
        onBackPressed();
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
    }

    @Override
    protected String getPageName() {
        return "";
    }

    @Override
    public void onLoginSynced() {
    }

    /**
     * Each call sends one event with a single action-to-label pair, for example "微信登录" mapped to
     * "绑定手机号".
     */
    public void trackLoginEvent(String eventAction, String eventLabel) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(eventAction, eventLabel);
        MobclickAgent.onEvent(this, LOGIN_EVENT, map);
    }

    /**
     * 121 and 122 return the bind or complete-info result code with isNew true. For 127, a cancel
     * shows a toast, and success starts the WeChat server login and returns early so the screen
     * waits for the presenter. A failure, or RESULT_OK with no data, ends without setResult. Any
     * other code, including LoginActivity's 120, is passed through unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 121:
            case 122:
                Log.d(TAG, "onActivityResult: " + resultCode);
                Intent i = new Intent();
                i.putExtra("isNew", true);
                setResult(resultCode, i);
                finish();
                break;
            case 127:
                int msgId;
                if (resultCode == Activity.RESULT_CANCELED) {
                    msgId = R.string.auth_cancel;
                    ToastUtils.showIconToastRes(OneKeyLoginActivity.this, R.string.icon_error, msgId, Toast.LENGTH_SHORT);
                } else if (resultCode == Activity.RESULT_OK && data != null) {
                    boolean success = data.getBooleanExtra("success", false);
                    if (success) {
                        ToastUtils.showIconToastRes(OneKeyLoginActivity.this, R.string.icon_correct, R.string.auth_success, Toast.LENGTH_SHORT);
                        String code = data.getStringExtra("code");
                        presenter.loginByWechatCode(code, createFrom);
                        return;
                    } else {
                        msgId = R.string.auth_error;
                        ToastUtils.showIconToastRes(OneKeyLoginActivity.this, R.string.icon_error, msgId, Toast.LENGTH_SHORT);
                    }
                }
                break;
            default:
                setResult(resultCode, data);
        }
        // Runs after every case, except a successful WeChat auth, which waits for the login outcome.
        finish();
    }

    /**
     * The result must be set before super.onBackPressed, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        trackLoginEvent("登录", "退出登录");
        super.onBackPressed();
    }

    /**
     * createFrom is read and the presenter created before startPreLogin, because the fallback and
     * the auth callbacks use both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_one_key);
        navigation = (NavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationListener(this);

        createFrom = getIntent().getStringExtra(PARAM_CREATE_FROM);
        initView();
        presenter = new LoginPresenter(this, getDisposable());
        presenter.setContext(OneKeyLoginActivity.this);
        startPreLogin();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        hideLoading();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void navigateTo(Bundle bundle, Class toClass) {
        Intent intent = new Intent(this, toClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Types 0, 1 and 2 only pick the tracking label; every branch posts the same DownloadPath
     * event. The caller gets RESULT_OK with isNew false.
     */
    @Override
    public void onLoginSuccess(int loginType) {
        if (loginType == 0) {
            trackLoginEvent("极光一键登录", "登录成功");
            EventBus.getDefault().post(new DownloadPath("刷新购物券"));
        } else if (loginType == 1) {
            trackLoginEvent("手机号登录", "登录成功");
            EventBus.getDefault().post(new DownloadPath("刷新购物券"));
        } else {
            trackLoginEvent("微信登录", "登录成功");
            EventBus.getDefault().post(new DownloadPath("刷新购物券"));
        }
        Intent intent = new Intent();
        intent.putExtra("isNew", false);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The bundle from LoginPresenter.parseWechatBindBundle, with nickname and headimgurl, is
     * passed on to BindPhoneActivity; its result returns under 121.
     */
    @Override
    public void onNeedBindPhone(Bundle bundle) {
        trackLoginEvent("微信登录", "绑定手机号");
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 121);
    }
}
