/*
 * Screen for logging in with a phone number and SMS code, or through the wechat_login button, and
 * for sending the outcome back to whoever started it. Clicks go to LoginPresenter, which reports
 * back through the LoginView callbacks implemented here. Those callbacks finish with RESULT_OK, or
 * start BindPhoneActivity (request 121) or CompleteInfoActivity (request 122), whose results
 * onActivityResult forwards with "isNew" set to true. The resend-code countdown is rebuilt from
 * PreferenceStore on every create, so it continues after the screen is recreated.
 */
package com.peldavik.house.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.house.R;
import com.peldavik.house.config.H5UrlBuilder;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.webview.WebViewActivity;

import download.model.DownloadPath;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView {
    public static final String LOGIN_EVENT = "login";
    private static final String TAG = "LoginActivity";
    private EditText phoneEdit;
    private EditText validationCodeEdit;
    private TextView validationCodeButton;
    private View loginButton;
    private CheckBox agreeCheckBox;
    private NavigationView navigation;
    private TextView agreementText;

    /**
     * Created in onCreate with this view and the shared disposables, and released in onDestroy.
     */
    private LoginPresenter presenter;
    /**
     * Holds the most recently started countdown, so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    private static final long COUNTDOWN_INTERVAL = 1000;


    private View wechatLoginButton;

    private static final String EXTRA_CREATE_FROM = "params-create-from";
    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent. It is
     * passed unchanged to both presenter login calls.
     */
    private String createFrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        presenter = new LoginPresenter(this, getDisposable());
        presenter.setContext(this);

        StatusBarUtil.setStatusBarColor(this, "white");
        initView();
        // Read after initView but before any click can happen, so the presenter calls always see
        // the caller's value.
        createFrom = getIntent().getStringExtra(EXTRA_CREATE_FROM);
        bindClickListeners();
        // Must run after initView, because startCountdown writes to validationCodeButton.
        restoreCountdown();
    }

    @Override
    public void onLoginFailed(String error) {
        ToastUtils.showWithIcon(this, getResources().getString(R.string.icon_error), error, Toast.LENGTH_SHORT);
    }

    /**
     * Its result comes back as request 122 in onActivityResult and is forwarded to this activity's
     * caller.
     */
    @Override
    public void onGoToCompleteInfo() {
        trackEvent("手机号登录", "完善个人信息");
        startActivityForResult(new Intent(LoginActivity.this, CompleteInfoActivity.class), 122);
    }

    /**
     * Starts a full countdown. The interval from PreferenceStore is in seconds, hence the factor
     * of 1000.
     */
    @Override
    public void onLoginSynced() {
        startCountdown(PreferenceStore.getCodeInterval() * 1000);

    }

    @Override
    public void setButtonEnabled(boolean enabled){
        validationCodeButton.setEnabled(enabled);
    }

    /**
     * Despite its name, this only enables or disables the login button.
     */
    @Override
    public void setLoading(boolean enabled) {
        loginButton.setEnabled(enabled);
    }

    @Override
    public void showErrorRes(int resId) {
        ToastUtils.show(this, resId);
    }

    @Override
    public void hideLoading() {
        ToastUtils.dismiss();
    }

    public void trackEvent(String event, String category) {
        HashMap<String, String> map = new HashMap<>();
        map.put(event, category);
        MobclickAgent.onEvent(this, LOGIN_EVENT, map);
    }

    /**
     * Requests 121 and 122 (phone binding and profile completion) pass their result code straight
     * through with "isNew" = true and then close this screen. Request 127 re-enables the
     * wechat_login button, which onClick disabled. It then checks the result: a cancel shows a
     * toast, and an OK with "success" true hands the "code" extra to presenter.loginByWechatCode.
     * An OK with a null Intent shows nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 121 || requestCode == 122) {
            Log.d(TAG, "onActivityResult: " + resultCode);
            Intent intent = new Intent();
            intent.putExtra("isNew", true);
            setResult(resultCode,intent);
            finish();
        } else if (requestCode == 127) {
            wechatLoginButton.setEnabled(true);
            if (resultCode == Activity.RESULT_CANCELED) {
                ToastUtils.showWithIconRes(this, R.string.icon_error, R.string.auth_cancel, Toast.LENGTH_SHORT);
            } else if (resultCode == RESULT_OK) {
                if (data != null) {
                    boolean ok = data.getBooleanExtra("success", false);
                    if (ok) {
                        ToastUtils.showWithIconRes(this, R.string.icon_correct, R.string.auth_success, Toast.LENGTH_SHORT);
                        String code = data.getStringExtra("code");
                        presenter.loginByWechatCode(code, createFrom);
                    } else {
                        ToastUtils.showWithIconRes(this, R.string.icon_error, R.string.auth_error, Toast.LENGTH_SHORT);
                    }
                }
            }
        }
    }

    /**
     * Starts this screen for a result and passes createFrom as the EXTRA_CREATE_FROM extra.
     */
    public static void startForResult(Activity activity, int requestCode, String createFrom) {
        Intent args = new Intent(activity, LoginActivity.class);
        args.putExtra(EXTRA_CREATE_FROM, createFrom);
        activity.startActivityForResult(args, requestCode);
    }

    /**
     * setResult runs before super so that the caller receives RESULT_CANCELED when back closes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        trackEvent("登录", "退出登录");
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        hideLoading();
        // Cancelling the timer stops its onTick and onFinish from writing to the button after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        hideLoading();
        super.onResume();
    }

    @Override
    protected String getPageTitle() {
        return "登录页";
    }

    @Override
    public void onNavigationRight() {

    }

    @Override
    public void onNavigationBack() {
        onBackPressed();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_login: {
                trackEvent("手机号登录", "点击登录按钮");
                // Without the agreement box ticked, the click only shows a toast, and nothing is
                // sent to the presenter.
                if (!agreeCheckBox.isChecked()) {
                    ToastUtils.showShort("请阅读并勾选协议");
                    return;
                }
                // trim removes only the outer spaces, so the presenter gets the number with the
                // 3-4-4 spaces that the watcher inserted.
                String phone = phoneEdit.getText().toString().trim();
                String code = validationCodeEdit.getText().toString().trim();
                presenter.loginByOneKey(phone, code, createFrom);
                break;
            }
            case R.id.btn_validation_code:
                // 请求验证码
                trackEvent("手机号登录", "获取验证码");
                presenter.sendVerifyCode(phoneEdit.getText().toString().trim());
                break;
            case R.id.wechat_login:
                trackEvent("微信登录", "点击登录按钮");
                // Disabled to block repeated taps; only the request 127 result enables it again.
                wechatLoginButton.setEnabled(false);
                presenter.startWechatLogin(this);
                break;
            case R.id.login_agree:
                trackEvent("登录", "点击用户协议");
                WebViewActivity.start(this, H5UrlBuilder.getUserAgreementUrl());
                break;
        }
    }

    /**
     * Resumes a countdown that was running when the screen was last closed. For example, with a
     * 60-second interval and a code sent 15 000 ms ago, remaining is 60 000 − 15 000 = 45 000, so
     * the countdown starts at 45. If 60 seconds or more have passed, remaining is 0 or less and
     * the button stays enabled.
     */
    private void restoreCountdown() {
        long lastSend = PreferenceStore.getLastCodeSendTime();
        long now = System.currentTimeMillis();
        long elapsed = now - lastSend;
        long remaining = PreferenceStore.getCodeInterval() * 1000 - elapsed;
        if (remaining > 0) {
            startCountdown(remaining);
        }
    }

    public void startCountdown(long duration) {
        validationCodeButton.setEnabled(false);
        final String hint = getResources().getString(R.string.resend_hint);
        // The cast applies to duration before the division, so 45 000 ms becomes 45 seconds for
        // the initial label.
        validationCodeButton.setText(String.format(hint, (int) duration / 1000));

        // Ticks every second and writes the seconds left into the same hint. onFinish enables the
        // button again and shows the resend text.
        countDownTimer = new CountDownTimer(duration, COUNTDOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 59 500 ms displays as 59.
                long seconds = millisUntilFinished / 1000;
                validationCodeButton.setText(String.format(hint, seconds));
            }

            @Override
            public void onFinish() {
                validationCodeButton.setEnabled(true);
                validationCodeButton.setText(R.string.resend);
            }
        }.start();
    }

    /**
     * Extras are added only when args is not null.
     */
    @Override
    public void navigateTo(Bundle args, Class target) {
        Intent intent = new Intent(this, target);
        if (args != null) {
            intent.putExtras(args);
        }
        startActivity(intent);
    }


    /**
     * Type 1 is tracked as a phone login and any other value as the other login type. Both post
     * the same DownloadPath event and return RESULT_OK with "isNew" = false.
     */
    @Override
    public void onLoginSuccess(int loginType) {
        if (loginType == 1) {
            trackEvent("手机号登录", "登录成功");
            EventBus.getDefault().post(new DownloadPath("刷新购物券"));
        } else {
            trackEvent("微信登录", "登录成功");
            EventBus.getDefault().post(new DownloadPath("刷新购物券"));
        }
        Intent intent = new Intent();
        intent.putExtra("isNew", false);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * The caller's extras are copied onto the intent. The result returns as request 121 and is
     * forwarded with "isNew" = true.
     */
    @Override
    public void onNeedBindPhone(Bundle extras) {
        trackEvent("微信登录", "绑定手机号");
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, 121);
    }


    private void initView() {
        navigation = (NavigationView) findViewById(R.id.navigation);

        navigation.setDividerVisibility(View.GONE);
        loginButton = findViewById(R.id.btn_login);
        validationCodeButton = (TextView) findViewById(R.id.btn_validation_code);
        validationCodeEdit = (EditText) findViewById(R.id.et_validation_code);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field skips formatting, and afterTextChanged then disables the login
                // button.
                if (s == null || s.length() == 0) {
                    return;
                }
                // 按 3-4-4 位格式插入空格
                StringBuilder sb = new StringBuilder();
                // Rebuilds the text in 3-4-4 form. Spaces are dropped unless they sit at index 3
                // or 8, and a space is inserted before the character that would become the 4th or
                // 9th.
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // Example: typing "1381" reaches length 4 with '1' last, so a space goes
                        // before it and the text becomes "138 1".
                        if (sb.length() == 4 || sb.length() == 9) {
                            if (sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // The equality check ends the recursion, because setText fires this watcher again,
                // and text that is already formatted comes out unchanged.
                if (!sb.toString().equals(s.toString())) {
                    // Moves the cursor past an inserted space, or back after a deletion. Typing
                    // the 4th digit gives start 3 and before 0; sb has a space at index 3, so the
                    // index goes from 4 to 5, after "138 1".
                    int index = start + 1;
                    if (sb.length() <= start) {
                        return;
                    }
                    // Returning early when sb is no longer than start prevents charAt from running
                    // past the end of the rebuilt text.
                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    phoneEdit.setText(sb.toString());
                    phoneEdit.setSelection(index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are removed before validation, so the login button is enabled only when
                // RegexValidators accepts the bare digits.
                if (RegexValidators.isPhoneNumber(s.toString().trim().replace(" ",""))) {
                    loginButton.setEnabled(true);
                } else {
                    loginButton.setEnabled(false);
                }
            }
        });

        agreementText = (TextView) findViewById(R.id.login_agree);
        String hint = getResources().getString(R.string.login_agree);
        agreementText.setText(Html.fromHtml(hint));
        agreeCheckBox = (CheckBox) findViewById(R.id.cbAgree);

        wechatLoginButton = findViewById(R.id.wechat_login);
    }

    private void bindClickListeners() {
        navigation.setOnNavigationListener(this);

        wechatLoginButton.setOnClickListener(this);
        validationCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
    }
}
